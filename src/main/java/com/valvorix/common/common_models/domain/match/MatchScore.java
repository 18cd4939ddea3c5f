/*
 * Immutable pair of two boxed Double scores, set once in the constructor and read back through the
 * getters.
 */
package com.valvorix.common.common_models.domain.match;

public final class MatchScore {

    private final Double firstScore;

    private final Double secondScore;

    /**
     * Either argument may be null, and unboxing a null getter result to double throws
     * NullPointerException.
     */
    public MatchScore(Double firstScore, Double secondScore) {
        this.firstScore = firstScore;
        this.secondScore = secondScore;
    }

    public final Double getFirstScore() {
        return this.firstScore;
    }

    public final Double getSecondScore() {
        return this.secondScore;
    }
}

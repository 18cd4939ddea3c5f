/*
 * Two public static, non-final int fields holding onboarding drawable identifiers.
 */
package com.valvorix.features.onboarding;

public final class R$drawable {
    public static int onboardingBackground = 2131231552;
    public static int onboardingIllustration = 2131231553;
}

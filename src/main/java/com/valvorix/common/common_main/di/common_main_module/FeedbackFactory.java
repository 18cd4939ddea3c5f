/*
 * Dagger factory for Feedback that needs nothing but CommonMainModule: get and provideFeedback
 * both call the module's feedback method and reject a null return.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.feedback.Feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackFactory implements Factory<Feedback> {
  private final CommonMainModule module;

  public FeedbackFactory(CommonMainModule module) {
    this.module = module;
  }

  public static FeedbackFactory create(CommonMainModule module) {
    return new FeedbackFactory(module);
  }

  public static Feedback provideFeedback(CommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.feedback());
  }

  @Override
  public Feedback get() {
    // There is no Provider to resolve, so each call just asks the module again.
    return provideFeedback(module);
  }
}

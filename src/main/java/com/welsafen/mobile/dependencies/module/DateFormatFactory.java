/*
 * Provides a DateFormat from AppModule.dateFormat, which builds a short date and short time
 * formatter. get() delegates to the static dateFormat method, so each call yields a new formatter,
 * and a null result throws a NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import java.text.DateFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class DateFormatFactory implements Factory<DateFormat> {
  private final AppModule module;

  public DateFormatFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateFormat get() {
    return dateFormat(module);
  }

  public static DateFormatFactory create(AppModule module) {
    return new DateFormatFactory(module);
  }

  public static DateFormat dateFormat(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.dateFormat());
  }
}

/*
 * Empty abstract holder that declares no bindings or members.
 */
package com.valvorix.common.common_main.di.common_main_module;

public abstract class CommonMainBindsModule {
}

/*
 * Empty abstract class with no members, fields or methods.
 */
package com.valvorix.common.common_main.di.common_main_module;

public abstract class CommonMainBindings {
}

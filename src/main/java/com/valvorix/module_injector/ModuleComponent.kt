package com.valvorix.module_injector

/**
 * The dependencies of a feature, as the app component hands them over; each feature's
 * dependencies interface extends it.
 */
interface ModuleComponent

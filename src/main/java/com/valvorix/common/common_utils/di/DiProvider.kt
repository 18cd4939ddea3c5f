/*
 * Names the utilities API as what the DI layer provides; it adds no members.
 */
package com.valvorix.common.common_utils.di

interface DiProvider : UtilsComponentApi

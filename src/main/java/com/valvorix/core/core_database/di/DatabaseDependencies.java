/*
 * Supplies the Context that DatabaseComponent uses to open its SQLite file.
 */
package com.valvorix.core.core_database.di;

import android.content.Context;
import com.valvorix.module_injector.ModuleComponent;

public interface DatabaseDependencies extends ModuleComponent {
    Context getContext();
}

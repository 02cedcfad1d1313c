// Stands in for Play Core's installed-modules lookup (renamed): the context and package it asks about.
package splitsupport;

import android.content.Context;

import logging.SplitLogger;

public final class ModuleCatalog {
    public static final SplitLogger logger = new SplitLogger("SplitInstallInfoProvider");
    public final Context context;
    public final String packageName;

    public ModuleCatalog(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}

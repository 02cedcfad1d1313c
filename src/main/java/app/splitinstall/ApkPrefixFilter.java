package app.splitinstall;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts names of the form "<prefix>-….apk". With prefix "base", "base-en.apk" passes and
 * "base.apk" fails. A null prefix matches "null-".
 */
public final class ApkPrefixFilter implements FilenameFilter {
   public final String prefix;

   public ApkPrefixFilter(String prefix) {
      this.prefix = prefix;
   }

   @Override
   public final boolean accept(File dir, String name) {
      boolean accepted;
      if(name.startsWith(String.valueOf(this.prefix).concat("-")) && name.endsWith(".apk")) {
         accepted = true;
      } else {
         accepted = false;
      }

      return accepted;
   }
}

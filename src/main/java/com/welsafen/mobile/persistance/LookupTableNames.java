package com.welsafen.mobile.persistance;

import app.text.StringUtilsKt;
import com.welsafen.user.User2;
import kotlin.Pair;

public final class LookupTableNames {

  /**
   * Slash, dot, hyphen, plus, at, caret, bang, percent and space each become an underscore.
   */
  private static final String TABLE_NAME_REGEX = "[/\\.\\-+@^!% ]";

  private static final String CFS_SUFFIX = "_file_lookup_table";
  private static final String SC_SUFFIX = "_ecc_file_store_table";

  private LookupTableNames() {
    // Static
  }


  /**
   * A null user yields empty domain and name instead of throwing.
   */
  private static Pair<String, String> buildUser(User2 user) {
    String domain = StringUtilsKt.empty();
    String name = StringUtilsKt.empty();
    if (user != null) {
      domain = user.getDomain();
      name = user.getName();
    }
    return new Pair<>(domain, name);
  }


  
  /**
   * @param user The user whose domain and name build the table name; empty values are used when null.
   * @return Name of the lookup table for the given user.
   * See {@link #dirLookupTable(String, String)}
   */

  public static String dirLookupTable(User2 user) {
    Pair<String, String> values = buildUser(user);
    return dirLookupTable(values.getFirst(), values.getSecond());
  }

  public static String dirLookupTable(String domain, String user) {
    // Example: domain "acme.com", user "a-b" gives "z_acme_com_a_b_file_lookup_table". Inputs
    // differing only in replaced characters map to the same table.
    return ("z_" + domain + "_" + user + CFS_SUFFIX).replaceAll(TABLE_NAME_REGEX, "_");
  }


  /**
   * @param user The user whose domain and name build the table name; empty values are used when null.
   * @return Name of the lookup table of filestores for the given user.
   * See {@link #filestoresLookupTable(String, String)}
   */

  public static String filestoresLookupTable(User2 user) {
    Pair<String, String> values = buildUser(user);
    return filestoresLookupTable(values.getFirst(), values.getSecond());
  }

  public static String filestoresLookupTable(String domain, String user) {
    return ("z_" + domain + "_" + user + "_ecc_lookup_table").replaceAll(TABLE_NAME_REGEX, "_");
  }

  public static boolean isFileLookupTable(String tableName) {
    // Names from filestoresLookupTable end in _ecc_lookup_table, so they do not match either
    // suffix here.
    return tableName != null && (tableName.endsWith(CFS_SUFFIX) || tableName.endsWith(SC_SUFFIX));
  }
}

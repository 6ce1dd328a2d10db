package com.intellij.ide.j;

// Base of the services in this package; j() reads the flow flag that callers test before taking their extra branch.
public class d {
  private static String[] j;

  public static String[] j() {
    return j;
  }
}

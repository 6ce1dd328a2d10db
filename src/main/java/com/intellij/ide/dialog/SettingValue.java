/*
 * Answers questions about products by looking them up in maps and a set keyed by ActionEvent2.
 * ActionEvent2 declares no equals or hashCode, so a lookup matches only the same instance, such as
 * ActionEvent2.PLUGINS. A product missing from a map gives null.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.ai.ActionEvent2;
import com.intellij.ide.license.ProductStatus;

import java.util.Map;
import java.util.Set;

// The products a dialog deals with: the application's own product and, per product, its name, license status,
// privacy policy and whether it sends other events.
public class SettingValue {

  private final ActionEvent2 application;
  private final Map<ActionEvent2, String> displayNames;
  private final Map<ActionEvent2, ProductStatus> statuses;
  private final Map<ActionEvent2, String> privacyPolicies;
  private final Set<ActionEvent2> otherEventsSending;

  /**
   * Keeps the given maps and set as they are, without copying, so later changes the caller makes
   * to them show through here.
   */
  public SettingValue(ActionEvent2 application, Map<ActionEvent2, String> displayNames,
                      Map<ActionEvent2, ProductStatus> statuses, Map<ActionEvent2, String> privacyPolicies,
                      Set<ActionEvent2> otherEventsSending) {
    this.application = application;
    this.displayNames = displayNames;
    this.statuses = statuses;
    this.privacyPolicies = privacyPolicies;
    this.otherEventsSending = otherEventsSending;
  }

  public String privacyPolicy(ActionEvent2 product) {
    return privacyPolicies.get(product);
  }

  /**
   * Returns the application product, the same value getApplicationType returns.
   */
  public ActionEvent2 getActionEvent(long key) {
    return application;
  }

  public ActionEvent2 getApplicationType(long key) {
    return application;
  }

  /**
   * False for any product not in the set, including null.
   */
  public boolean isOtherEventsSending(ActionEvent2 product, long key) {
    return otherEventsSending.contains(product);
  }

  public ProductStatus getStatus(ActionEvent2 product, long key) {
    return statuses.get(product);
  }

  public String getDisplayName(ActionEvent2 product) {
    return displayNames.get(product);
  }
}

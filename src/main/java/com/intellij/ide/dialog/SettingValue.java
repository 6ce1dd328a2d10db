package com.intellij.ide.dialog;

import com.intellij.ide.ai.ActionEvent2;

import java.util.Map;
import java.util.Set;

// The products a dialog deals with: the application's own product and, per product, its privacy policy and
// whether it sends other events.
public class SettingValue {

  private final ActionEvent2 application;
  private final Map<ActionEvent2, String> privacyPolicies;
  private final Set<ActionEvent2> otherEventsSending;

  public SettingValue(ActionEvent2 application, Map<ActionEvent2, String> privacyPolicies,
                      Set<ActionEvent2> otherEventsSending) {
    this.application = application;
    this.privacyPolicies = privacyPolicies;
    this.otherEventsSending = otherEventsSending;
  }

  public String privacyPolicy(ActionEvent2 product) {
    return privacyPolicies.get(product);
  }

  public ActionEvent2 getActionEvent(long key) {
    return application;
  }

  public boolean isOtherEventsSending(ActionEvent2 product, long key) {
    return otherEventsSending.contains(product);
  }
}

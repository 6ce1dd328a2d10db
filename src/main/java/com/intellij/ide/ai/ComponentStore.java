/*
 * Declares what a message store supplies for a product given as an ActionEvent: the provider it
 * resolves, whether something is enabled, the title, description, message, short, long, help,
 * default and fallback texts, the message settings, and the items it collects for a license
 * result. Every method takes a long besides its other arguments, and most take the product context
 * first or second. ErrorReporter extends this interface and adds nothing.
 */
package com.intellij.ide.ai;

import com.intellij.ai.terms.AiTermsResult;
import com.intellij.ide.assets.Attachment;
import com.intellij.ide.core.ActionEvent;
import com.intellij.ide.core.ProviderInfo;
import com.intellij.ide.core.dialog.MessageSettings;

import java.util.List;

// Gives the texts, options and provider of the licensing messages for a product.
public interface ComponentStore {

  ProviderInfo resolveProvider(ActionEvent context, boolean b, long n, boolean b2);

  boolean isEnabled(ActionEvent context, boolean b, char c, int n, char c2, boolean b2);

  void applyOptions(long n, ActionEvent context, boolean b, boolean b2);

  void reset(ActionEvent context, long n);

  void attach(ActionEvent context, Attachment attachment, long n);

  /**
   * The raw List leaves the element type open, so nothing here fixes what the collected items are.
   */
  List collectItems(ActionEvent context, long n, AiTermsResult aiTermsResult);

  String getTitle(long n, ActionEvent context, boolean b);

  String getDescription(ActionEvent context, boolean b, long n);

  String getMessage(ActionEvent context, long n, boolean b);

  String getShortText(long n, ActionEvent context, boolean b);

  String getLongText(ActionEvent context, boolean b, long n);

  MessageSettings getSettings(long n);

  String getDefaultMessage(ActionEvent actionEvent, long n);

  String getFallbackMessage(long n, ActionEvent actionEvent);

  String getHelpText(long n, ActionEvent actionEvent);

  /**
   * Takes a text besides the context, unlike the other text getters, which build their text from
   * the context alone.
   */
  String formatMessage(ActionEvent actionEvent, long n, String s);

  String lookupKey(String s, long n);
}

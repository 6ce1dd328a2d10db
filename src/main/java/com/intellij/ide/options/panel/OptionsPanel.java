/*
 * Builds the Swing content of a banner panel that shows an HTML description, a hint line, a card
 * that wraps a column of option checkboxes, and a card that holds the action and OK buttons with a
 * status spinner. Most helpers and model calls are reached through ReflectionHelper, using a
 * numeric id plus a long key, and every key handed down is derived by XOR with a fixed mask and
 * then split into a char/int/char triple. Listeners on the model keep checkbox selection and the
 * action button's enabled state in step with it, and checkbox clicks write the new value back.
 * User-visible text comes from message bundles, whose keys are produced by decryptString from a
 * lazily filled static cache.
 */
package com.intellij.ide.options.panel;

import com.intellij.ide.ai.MessageBundle;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.dialog.OptionHintPanel;
import com.intellij.ide.ai.terms.AiTermsListener;
import com.intellij.ide.ai.terms.OptionsHolder;
import com.intellij.ide.ai.terms.PanelModel;
import com.intellij.ide.ai.dialog.terms.UsageStatus;
import com.intellij.ide.ui.laf.darcula.ui.DarculaCheckBoxUI;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.GroupLayout.ParallelGroup;
import javax.swing.GroupLayout.SequentialGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * The constructor hands the model to AbstractBannerPanel. The builder methods later read a model
 * object back from a field of this instance by reflection, and no model reference is kept in a
 * field declared here.
 */
class OptionsPanel extends AbstractBannerPanel<AiTermsListener> {

  /**
   * Derives two keys from key with different XOR masks and splits each into a high char, a middle
   * int and a low char. For example, a masked value of 0x0001_00000002_0003 gives hi 1 (>>> 48),
   * mid 2 (<< 16 >>> 32) and lo 3 (<< 48 >>> 48). One triple goes to the superclass and the other
   * to MessageBundle.message, whose result is passed to super as the banner text.
   */
  OptionsPanel(@NotNull AiTermsListener model, long key) {
    super((char) ((key ^ 0x5266d5afed64L) >>> 48), model,
          MessageBundle.message((char) ((key ^ 0x2ba1cbc8e9c0L) >>> 48), (int) ((key ^ 0x2ba1cbc8e9c0L) << 16 >>> 32),
                                (char) ((key ^ 0x2ba1cbc8e9c0L) << 48 >>> 48),
                                decryptString(1787925870 + 3777, -1787925870 - 11191, (int) key), new Object[0]),
          (int) ((key ^ 0x5266d5afed64L) << 16 >>> 32), (char) ((key ^ 0x5266d5afed64L) << 48 >>> 48));
  }

  /**
   * Assembles the whole banner body on a GridBagLayout panel in four rows: HTML text, hint row, a
   * CardPanel built around the option button row, and a CardPanel holding the buttons and status
   * label. Because the action button, status label and button row are each needed by more than one
   * later step, they are built before any of the rows are added.
   */
  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    // The whole body sits in one try, so any Throwable, including checked exceptions from
    // reflection or from the invoked methods, leaves through sneakyThrow without a throws clause.
    try {
      // Each downstream call gets its own key, built by XOR of the method's key with a fixed mask.
      // A callee recovers its values from that key, so a mask must stay paired with the call that
      // uses it.
      long panelKey = key ^ 0x15362a2bdd2eL;
      long messageKey = key ^ 0x6e0f9244b690L;
      long actionButtonKey = key ^ 0x3a5fd05539a6L;
      long statusListenerKey = key ^ 0x54b708d9f0e1L;
      long okButtonKey = key ^ 0x1d22bf3e8508L;
      long buttonsKey = key ^ 0x13a95a0ef059L;
      long statusPanelKey = key ^ 0x7766dab3ec6L;
      long buttonRowKey = key ^ 0x5aad549b489aL;
      long loadingCardKey = key ^ 0x4c8c9cfcc87bL;
      long hintRowKey = key ^ 0x46cf20097d4cL;
      long termsCardKey = key ^ 0x5f2cfacaf128L;
      // One message key triple is split once and reused for every bundle lookup in this method:
      // button text, HTML body, status text, title and details.
      char messageHi = (char) (messageKey >>> 48);
      int messageMid = (int) (messageKey << 16 >>> 32);
      char messageLo = (char) (messageKey << 48 >>> 48);

      // methods and fields are resolved at runtime from encoded ids
      Object[] panelArgs = ReflectionHelper.args((char) (panelKey >>> 48), (int) (panelKey << 16 >>> 32),
                                                 new GridBagLayout(), (char) (panelKey << 48 >>> 48));
      // A Method is looked up from an id together with this method's key, and the null receiver in
      // the invoke below means the resolved method is static.
      Method createPanel = ReflectionHelper.method(4727983173643863136L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping InvocationTargetException rethrows the invoked method's own exception rather
        // than the reflection wrapper. The outer catch then passes it on unchecked, and every
        // reflective call in this class follows the same pattern.
        throw e.getTargetException();
      }
      // Defaults make every cell fill both ways from the top-left, with weightx 1.0, so each row
      // stretches to the panel width. Only the last row receives vertical weight.
      GridBag bag = new GridBag()
        .setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1.0);

      Object[] buttonTextArgs = ReflectionHelper.args(messageHi, messageMid, messageLo,
                                                      decryptString(857591010 + 11932, -857591010 - 4422, (int) key),
                                                      new Object[0]);
      Method buttonTextMessage = ReflectionHelper.method(4811301350137682529L, key);
      Object buttonText;
      try {
        // The text stays typed as Object because it is only forwarded as an argument to the button
        // factory.
        buttonText = buttonTextMessage.invoke(null, buttonTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // This field id and key are read again further on, for the status listener, the PanelModel
      // casts and the button row. The single object stored there is cast both to AiTermsListener
      // and to PanelModel, so it must implement both, or a ClassCastException is raised.
      AiTermsListener model = (AiTermsListener) ReflectionHelper.field(4727855972990444905L, key).get(this);
      Object[] modelArgs = ReflectionHelper.args(model);
      Method prepareModel = ReflectionHelper.method(4714945580599568561L, key);
      try {
        // Runs a static call on the model before the action button is created and before any
        // listener is attached to it. Its return value is discarded.
        prepareModel.invoke(null, modelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Clicking ends up in model.performAction() through this Runnable, which captures the model
      // read above rather than reading the field again.
      Object[] actionButtonArgs = ReflectionHelper.args(buttonText, (char) (actionButtonKey >>> 48),
                                                        (Runnable) () -> model.performAction(),
                                                        (int) (actionButtonKey << 16 >>> 32),
                                                        (char) (actionButtonKey << 48 >>> 48));
      Method createActionButton = ReflectionHelper.method(4614099857787196117L, key);
      JButton actionButton;
      try {
        // Invoked with this as receiver, so the resolved method is an instance method of this
        // panel.
        actionButton = (JButton) createActionButton.invoke(this, actionButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The stylesheet starts from the default one, and the two loaded sheets are added in order.
      // Rules from a later added sheet override those of earlier ones, so swapping the two calls
      // can change the rendering.
      JEditorPane htmlPane = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet stylesheet = StyleSheetUtil.getDefaultStyleSheet();
      stylesheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decryptString(857591010 + 11931, -857591010 - -3475, (int) key)));
      stylesheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decryptString(857591010 + 11930, -857591010 - 7432, (int) key)));
      // The editor kit is installed before setText on purpose. JEditorPane.setEditorKit installs a
      // fresh document, so text set earlier would be dropped.
      htmlPane.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(stylesheet).build());

      Object[] htmlTextArgs = ReflectionHelper.args(messageHi, messageMid, messageLo,
                                                    decryptString(857591010 + 11929, 857591010 + 4435, (int) key),
                                                    new Object[0]);
      Method htmlTextMessage = ReflectionHelper.method(4811301350137682529L, key);
      String htmlText;
      try {
        // Cast to String because setText below requires one, and a non-String bundle result would
        // fail here with ClassCastException.
        htmlText = (String) htmlTextMessage.invoke(null, htmlTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      htmlPane.setText(htmlText);

      Object[] statusTextArgs = ReflectionHelper.args(messageHi, messageMid, messageLo,
                                                      decryptString(857591010 + 11928, 857591010 - 17696, (int) key),
                                                      new Object[0]);
      Method statusTextMessage = ReflectionHelper.method(4811301350137682529L, key);
      String statusText;
      try {
        statusText = (String) statusTextMessage.invoke(null, statusTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // AnimatedIcon.Default shows a spinner next to the text. The label gets a scaled 14px top
      // margin and starts hidden until the status listener reports a status for which it should be
      // shown.
      JLabel statusLabel = new JLabel(statusText, AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      statusLabel.setBorder(JBUI.Borders.emptyTop(14));
      statusLabel.setVisible(false);

      AiTermsListener listenerModel = (AiTermsListener) ReflectionHelper.field(4727855972990444905L, key).get(this);
      Object[] statusListenerArgs = ReflectionHelper.args(
        (char) (statusListenerKey >>> 48), (int) (statusListenerKey << 16 >>> 32),
        ReflectionHelper.field(4752583578377461808L, key).get(null),
        (Consumer<UsageStatus>) status -> {
          try {
            // The lambda uses a fixed key of its own rather than one derived from the enclosing
            // method's key argument.
            long lambdaKey = 24091533835054L;
            long checkKey = lambdaKey ^ 0x6c2737efe356L;
            boolean visible;
            if (status == null) {
              visible = false;
            }
            else {
              Object[] checkArgs = ReflectionHelper.args(checkKey);
              Method check = ReflectionHelper.method(-461467646465519595L, lambdaKey);
              try {
                // The Boolean is unboxed, so a null result from the invoked method would raise a
                // NullPointerException, which the catch below rethrows.
                visible = (Boolean) check.invoke(status, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            statusLabel.setVisible(visible);
          } catch (Throwable t) {
            // Consumer.accept cannot declare checked exceptions, so anything thrown inside the
            // callback is rethrown unchecked.
            throw sneakyThrow(t);
          }
        },
        (char) (statusListenerKey << 48 >>> 48));
      Method addStatusListener = ReflectionHelper.method(4750181625370758407L, key);
      try {
        addStatusListener.invoke(listenerModel, statusListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The order is fixed: the action button first, then the OK button. The array is passed
      // together with a key to a static builder that lays them out.
      JComponent[] buttons = new JComponent[2];
      buttons[0] = actionButton;
      Object[] okButtonArgs = ReflectionHelper.args(okButtonKey);
      Method createOkButton = ReflectionHelper.method(4612894056118871618L, key);
      JButton okButton;
      try {
        okButton = (JButton) createOkButton.invoke(this, okButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      buttons[1] = okButton;

      Object[] buttonsArgs = ReflectionHelper.args(buttonsKey, buttons);
      Method createButtonsPanel = ReflectionHelper.method(4731978500149358465L, key);
      Object actionButtonsPanel;
      try {
        actionButtonsPanel = createButtonsPanel.invoke(null, buttonsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Combines the buttons panel with the hidden status label. The JPanel that comes back is
      // what the terms card receives, not the bare buttons panel.
      Object[] statusPanelArgs = ReflectionHelper.args(actionButtonsPanel, statusLabel, statusPanelKey);
      Method createStatusPanel = ReflectionHelper.method(5142713894469433011L, key);
      JPanel buttonsPanel;
      try {
        buttonsPanel = (JPanel) createStatusPanel.invoke(null, statusPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // A parent object and the model are read from fields of this instance. A new empty JBPanel
      // is created for each call and passed as an argument.
      Object parent = ReflectionHelper.field(4728118258251937531L, key).get(this);
      PanelModel panelModel = (PanelModel) ReflectionHelper.field(4727855972990444905L, key).get(this);
      JBPanel emptyPanel = new JBPanel();
      // The arguments follow createButtonRow's parameter order (model, main button, hi, mid, lo),
      // and the call goes to this instance. It hands over the action button so that the row can
      // drive its enabled state.
      Object[] buttonRowArgs = ReflectionHelper.args(
        (AiTermsListener) ReflectionHelper.field(4727855972990444905L, key).get(this), actionButton,
        (char) (buttonRowKey >>> 48), (int) (buttonRowKey << 16 >>> 32), (char) (buttonRowKey << 48 >>> 48));
      Method createButtonRow = ReflectionHelper.method(5142788206722648162L, key);
      Object buttonRow;
      try {
        buttonRow = createButtonRow.invoke(this, buttonRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The CardPanel is built statically from the parent, model, empty panel and button row. The
      // two nulls and the false flag are passed as they stand.
      Object[] errorPanelArgs = ReflectionHelper.args(parent, panelModel, emptyPanel, (char) (loadingCardKey >>> 48),
                                                      buttonRow, null, (int) (loadingCardKey << 16 >>> 32), null, false,
                                                      (char) (loadingCardKey << 48 >>> 48));
      Method createErrorPanel = ReflectionHelper.method(5139061268383378884L, key);
      CardPanel errorPanel;
      try {
        errorPanel = (CardPanel) createErrorPanel.invoke(null, errorPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // bag.nextLine().next() starts a new row and moves to its first cell, and coverLine makes
      // the component span the whole row. The rows appear top to bottom in the order of these add
      // calls.
      panel.add(htmlPane, bag.nextLine().next().coverLine());
      // The single long argument and the call on this match the createHintRow(long) signature.
      Object[] hintRowArgs = ReflectionHelper.args(hintRowKey);
      Method createHintRow = ReflectionHelper.method(5142858869417591565L, key);
      JPanel hintRow;
      try {
        hintRow = (JPanel) createHintRow.invoke(this, hintRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.add(hintRow, bag.nextLine().next().coverLine());
      // This row has no coverLine, so the card takes a single cell. The default weightx 1.0 still
      // stretches it horizontally.
      panel.add(errorPanel, bag.nextLine().next());

      PanelModel termsModel = (PanelModel) ReflectionHelper.field(4727855972990444905L, key).get(this);
      Object[] titleArgs = ReflectionHelper.args(messageHi, messageMid, messageLo,
                                                 decryptString(857591010 + 11927, -857591010 - 11869, (int) key),
                                                 new Object[0]);
      Method titleMessage = ReflectionHelper.method(4811301350137682529L, key);
      Object title;
      try {
        title = titleMessage.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] detailsArgs = ReflectionHelper.args(messageHi, messageMid, messageLo,
                                                   decryptString(857591010 + 11926, 857591010 - 19558, (int) key),
                                                   new Object[0]);
      Method detailsMessage = ReflectionHelper.method(4811301350137682529L, key);
      Object details;
      try {
        details = detailsMessage.invoke(null, detailsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The terms card receives the model, the buttons-with-status panel, the title and details
      // texts, a key and several flag and null arguments, and is built by an instance method of
      // this panel.
      Object[] termsCardArgs = ReflectionHelper.args(termsModel, buttonsPanel, title, termsCardKey, false, details, false,
                                                     null, false);
      Method createTermsCard = ReflectionHelper.method(4728341645854851912L, key);
      CardPanel termsCard;
      try {
        termsCard = (CardPanel) createTermsCard.invoke(this, termsCardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This is the only row with weighty 1.0, so it takes all extra height and the rows above
      // keep their preferred heights. insetTop(16) separates it from the card above.
      panel.add(termsCard, bag.nextLine().next().coverLine().insetTop(16).weighty(1.0));

      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Stacks two components on a new panel. The LEADING parallel horizontal group left-aligns both,
   * and the vertical sequence ends in a gap that can grow from 0 to Short.MAX_VALUE, which keeps
   * the pair pinned to the top.
   */
  @NotNull
  private static JPanel createPairLayout(@NotNull JComponent first, @NotNull JComponent second, long key) {
    try {
      long panelKey = key ^ 0x2471a40add45L;
      Object[] panelArgs = ReflectionHelper.args(panelKey);
      Method createPanel = ReflectionHelper.method(9176926583168836014L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // GroupLayout must be built for the container it lays out, because it throws
      // IllegalArgumentException when asked to lay out any other. That is why it takes panel both
      // here and in setLayout.
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      ParallelGroup horizontal = layout.createParallelGroup(Alignment.LEADING);
      SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);

      horizontal
        .addComponent(first)
        .addComponent(second);

      vertical
        .addComponent(first)
        .addComponent(second)
        .addGap(0, 0, Short.MAX_VALUE);

      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds one line holding a label and an OptionHintPanel. The hint panel is made from an options
   * holder that the model returns for a static field value, and a trailing flexible gap keeps both
   * pieces at the left edge.
   */
  @NotNull
  private JPanel createHintRow(long key) {
    try {
      long panelKey = key ^ 0x65c8e9a89ecfL;
      long messageKey = key ^ 0x28c0b24dcbdcL;
      long holderKey = key ^ 0x3aa35190564aL;
      long hintKey = key ^ 0x1510ba9a518eL;
      Object[] panelArgs = ReflectionHelper.args(panelKey);
      Method createPanel = ReflectionHelper.method(4382213141316788772L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout hintLayout = new GroupLayout(panel);
      SequentialGroup horizontal = hintLayout.createSequentialGroup();
      ParallelGroup vertical = hintLayout.createParallelGroup(Alignment.BASELINE);

      Object[] textArgs = ReflectionHelper.args((char) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
                                                (char) (messageKey << 48 >>> 48),
                                                decryptString(320072940 + (char) -26289, 320072940 + (char) -21630, (int) key),
                                                new Object[0]);
      Method textMessage = ReflectionHelper.method(4578309076124509997L, key);
      String labelText;
      try {
        labelText = (String) textMessage.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // GroupLayout adds no automatic gaps unless asked, so the trailing space is the only
      // separation between the label and the hint panel.
      JLabel text = new JLabel(labelText + " ");
      // The model is read through a different field id than in createContentPanel, resolved with
      // this method's own key.
      AiTermsListener model = (AiTermsListener) ReflectionHelper.field(4382267670641547301L, key).get(this);
      Object[] holderArgs = ReflectionHelper.args(ReflectionHelper.field(4183525123026600813L, key).get(null), holderKey);
      Method getHolder = ReflectionHelper.method(4370152270350286771L, key);
      Object holder;
      try {
        // The holder comes from a call on the model with a static field value and a key. It is
        // passed to OptionHintPanel as returned, null included.
        holder = getHolder.invoke(model, holderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      OptionHintPanel hintPanel = new OptionHintPanel((char) (hintKey >>> 48), (OptionsHolder) holder,
                                                      (int) (hintKey << 16 >>> 32), (char) (hintKey << 48 >>> 48));

      horizontal
        .addComponent(text)
        .addComponent(hintPanel)
        .addGap(0, 0, Short.MAX_VALUE);

      // BASELINE alignment lines up the label text with the hint panel's baseline, rather than
      // their top edges.
      vertical
        .addComponent(text)
        .addComponent(hintPanel);

      hintLayout.setHorizontalGroup(horizontal);
      hintLayout.setVerticalGroup(vertical);
      // The layout was created for this panel, so installing it after filling the groups gives the
      // same result as installing it first.
      panel.setLayout(hintLayout);

      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Creates a vertical column of checkbox rows sharing one GroupLayout and ties the supplied main
   * button's enabled state to the model. The button itself is never added to this panel, and only
   * its enabled state is wired here.
   */
  @NotNull
  private JComponent createButtonRow(
    @NotNull AiTermsListener model,
    @NotNull JButton mainButton,
    char hi, int mid, char lo) {
    try {
      // Rebuilds the 64-bit key from the triple. For hi 1, mid 2 and lo 3 the result is
      // 0x0001_00000002_0003. Shifting mid left by 32 and then unsigned right by 16 clears the
      // sign extension from the long cast, so mid -1 contributes only 0x0000FFFFFFFF0000.
      long key = (long) hi << 48 | (long) mid << 32 >>> 16 | (long) lo << 48 >>> 48;
      long panelKey = key ^ 0x79aa9d3aab19L;
      long listenerKey = key ^ 0xe1a5c42b87bL;
      long checkBoxRowKey = key ^ 0x37a7a0a3daf6L;
      long holderKey = key ^ 0x26c12502639cL;
      long hintRowKey = key ^ 0x259a6fe386a9L;
      Object[] panelArgs = ReflectionHelper.args(panelKey);
      Method createPanel = ReflectionHelper.method(650387241879623666L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Rows are appended into these two groups. In the horizontal group each row is a parallel
      // member, so rows share the left edge, and in the vertical group they follow one another
      // downward.
      GroupLayout buttonsLayout = new GroupLayout(panel);
      ParallelGroup buttonsHorizontal = buttonsLayout.createParallelGroup(Alignment.LEADING);
      SequentialGroup buttonsVertical = buttonsLayout.createSequentialGroup();
      buttonsLayout.setHorizontalGroup(buttonsHorizontal);
      buttonsLayout.setVerticalGroup(buttonsVertical);
      panel.setLayout(buttonsLayout);

      // The main button's enabled state follows the Boolean values the model reports to this
      // listener.
      Object[] listenerArgs = ReflectionHelper.args((char) (listenerKey >>> 48), (int) (listenerKey << 16 >>> 32),
                                                    ReflectionHelper.field(1141811544772147876L, key).get(null),
                                                    (Consumer<Boolean>) enabled -> mainButton.setEnabled(enabled),
                                                    (char) (listenerKey << 48 >>> 48));
      Method addListener = ReflectionHelper.method(681824375054566813L, key);
      try {
        addListener.invoke(model, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The arguments follow addCheckBoxRow's parameter order and the call goes to this instance.
      // The first row is therefore always the described checkbox row, and the hint checkbox row,
      // if any, goes below it.
      Object[] checkBoxRowArgs = ReflectionHelper.args(model, (char) (checkBoxRowKey >>> 48),
                                                       (int) (checkBoxRowKey << 16 >>> 32),
                                                       (char) (checkBoxRowKey << 48 >>> 48), buttonsLayout,
                                                       buttonsHorizontal, buttonsVertical);
      Method addCheckBoxRow = ReflectionHelper.method(1136456985195215547L, key);
      try {
        addCheckBoxRow.invoke(this, checkBoxRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] holderArgs = ReflectionHelper.args(ReflectionHelper.field(1142165081983112340L, key).get(null), holderKey);
      Method getHolder = ReflectionHelper.method(681163085142706789L, key);
      Object holderValue;
      try {
        holderValue = getHolder.invoke(model, holderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      OptionsHolder holder = (OptionsHolder) holderValue;
      // The second checkbox row is added only when the model returns a holder. With null the
      // column has just the first row.
      if (holder != null) {
        Object[] hintRowArgs = ReflectionHelper.args((char) (hintRowKey >>> 48), (int) (hintRowKey << 16 >>> 32), model,
                                                     (char) (hintRowKey << 48 >>> 48), buttonsLayout, buttonsHorizontal,
                                                     buttonsVertical, holder);
        Method addHintCheckBoxRow = ReflectionHelper.method(1151351035116323564L, key);
        try {
          // Invoked with a null receiver, which fits addHintCheckBoxRow being static. Its
          // arguments follow that method's parameter order.
          addHintCheckBoxRow.invoke(null, hintRowArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Appends one row to the shared groups: a checkbox with an OptionHintPanel beside it and, below
   * it, an HTML description indented to where the checkbox text starts. The checkbox is synced
   * both ways with the model, so model updates set its state and clicks write it back.
   */
  private void addCheckBoxRow(
    @NotNull AiTermsListener model,
    @NotNull char hi, @NotNull int mid, @NotNull char lo,
    @NotNull GroupLayout layout,
    @NotNull ParallelGroup horizontal,
    @NotNull SequentialGroup vertical
  ) {
    try {
      // Rebuilds the key the same way as in createButtonRow, so the caller's split and this join
      // must use the same bit positions.
      long key = (long) hi << 48 | (long) mid << 32 >>> 16 | (long) lo << 48 >>> 48;
      long messageKey = key ^ 0x305667c24fcL;
      long checkBoxKey = key ^ 0x1379c1fae232L;
      long listenerKey = key ^ 0x39bdfce1628dL;
      long errorTargetKey = key ^ 0x359898b32a2L;
      long htmlKey = key ^ 0x17b994d18ca0L;
      long holderKey = key ^ 0x116685a1b96aL;
      long hintKey = key ^ 0x3ed56eabbeaeL;
      long offsetKey = key ^ 0x7e13b4976f54L;
      char messageHi = (char) (messageKey >>> 48);
      int messageMid = (int) (messageKey << 16 >>> 32);
      char messageLo = (char) (messageKey << 48 >>> 48);

      Object[] textArgs = ReflectionHelper.args(messageHi, messageMid, messageLo,
                                                decryptString(-953796390 + -(char) -12352, 953796390 + (char) -6573, (int) key),
                                                new Object[0]);
      Method textMessage = ReflectionHelper.method(-3411124750021769203L, key);
      String text;
      try {
        text = (String) textMessage.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The trailing space separates the checkbox text from the hint panel next to it, because no
      // gap is inserted between them.
      Object[] checkBoxArgs = ReflectionHelper.args(checkBoxKey, text + " ");
      Method createCheckBox = ReflectionHelper.method(-3186763862374770227L, key);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Model to checkbox: setSelected changes the state without firing ActionEvents, so model
      // updates do not loop back through the action listener below.
      Object[] selectionArgs = ReflectionHelper.args((char) (listenerKey >>> 48), (int) (listenerKey << 16 >>> 32),
                                                     ReflectionHelper.field(-3085334994794143662L, key).get(null),
                                                     (Consumer<Boolean>) selected -> checkBox.setSelected(selected),
                                                     (char) (listenerKey << 48 >>> 48));
      Method addSelectionListener = ReflectionHelper.method(-3206452915963732117L, key);
      try {
        addSelectionListener.invoke(model, selectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Checkbox to model: on each user click the current isSelected value, boxed, is sent to a
      // setter invoked on the model, together with a value read from a static field.
      checkBox.addActionListener(event -> {
        try {
          // Like the status callback, this listener uses a fixed key instead of one derived from
          // the method's key.
          long lambdaKey = 44383898666268L;
          long settingKey = lambdaKey ^ 0x157593d4539fL;
          Object[] settingArgs = ReflectionHelper.args((char) (settingKey >>> 48),
                                                       ReflectionHelper.field(-9142626915554691998L, lambdaKey).get(null),
                                                       (int) (settingKey << 16 >>> 32), (char) (settingKey << 48 >>> 48),
                                                       Boolean.valueOf(checkBox.isSelected()));
          Method setSetting = ReflectionHelper.method(-8668998204814285321L, lambdaKey);
          try {
            setSetting.invoke(model, settingArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      // The checkbox is passed, with a derived key, to an instance method of this panel.
      Object[] errorTargetArgs = ReflectionHelper.args(checkBox, errorTargetKey);
      Method addErrorTarget = ReflectionHelper.method(-3309406232576145789L, key);
      try {
        addErrorTarget.invoke(this, errorTargetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] descriptionArgs = ReflectionHelper.args(messageHi, messageMid, messageLo,
                                                       decryptString(-953796390 + -(char) -12351, -953796390 + -(char) -11020, (int) key),
                                                       new Object[0]);
      Method descriptionMessage = ReflectionHelper.method(-3411124750021769203L, key);
      Object description;
      try {
        description = descriptionMessage.invoke(null, descriptionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The description pane is created from the bundle text in JBFont.medium().
      // BrowserHyperlinkListener opens activated links in the browser.
      Object[] htmlArgs = ReflectionHelper.args(htmlKey, description, JBFont.medium());
      Method createHtmlPane = ReflectionHelper.method(-3287392888183877006L, key);
      JEditorPane htmlPane;
      try {
        htmlPane = (JEditorPane) createHtmlPane.invoke(null, htmlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      htmlPane.addHyperlinkListener(new BrowserHyperlinkListener());

      Object[] holderArgs = ReflectionHelper.args(ReflectionHelper.field(-3085146953999468179L, key).get(null), holderKey);
      Method getHolder = ReflectionHelper.method(-3204929540695945069L, key);
      Object holder;
      try {
        holder = getHolder.invoke(model, holderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The holder goes to the hint panel exactly as the model returned it.
      OptionHintPanel hintPanel = new OptionHintPanel((char) (hintKey >>> 48), (OptionsHolder) holder,
                                                      (int) (hintKey << 16 >>> 32), (char) (hintKey << 48 >>> 48));

      // ParallelGroup.addGroup returns the same group, so rowGroup is the shared horizontal group.
      // The description sequence below becomes another parallel member, spanning the column like a
      // row of its own.
      ParallelGroup rowGroup = horizontal
        .addGroup(layout.createSequentialGroup()
                    .addComponent(checkBox)
                    .addComponent(hintPanel)
        );
      SequentialGroup descriptionGroup = layout.createSequentialGroup();
      Object[] offsetArgs = ReflectionHelper.args((char) (offsetKey >>> 48), (int) (offsetKey << 16 >>> 32),
                                                  (char) (offsetKey << 48 >>> 48), checkBox);
      // The arguments match checkBoxTextOffset(hi, mid, lo, checkBox), and the Integer result is
      // unboxed.
      Method textOffset = ReflectionHelper.method(-3083869217968051975L, key);
      int offset;
      try {
        offset = (Integer) textOffset.invoke(null, offsetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      rowGroup.addGroup(descriptionGroup
                          .addGap(JBUI.scale(offset) - htmlPane.getInsets().left)
                          .addComponent(htmlPane));

      // Vertically each row adds a scaled 14px gap, then the checkbox and hint panel on a shared
      // baseline, then a scaled 1px gap, then the description.
      vertical
        .addGap(JBUI.scale(14))
        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(checkBox)
                    .addComponent(hintPanel)
        )
        .addGap(JBUI.scale(1))
        .addComponent(htmlPane);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * With DarculaCheckBoxUI the offset is the x of the text rectangle the UI computes for this
   * checkbox. With any other UI it falls back to 28.
   */
  private static int checkBoxTextOffset(@NotNull char hi, int mid, char lo, @NotNull JCheckBox checkBox) {
    return checkBox.getUI() instanceof DarculaCheckBoxUI ui ? ui.getTextRect(checkBox).x : 28;
  }

  /**
   * Appends a second checkbox row with a hint panel, two-way synced with the model like the first
   * row but without a description. Its holder is the non-null one already checked by the caller.
   */
  private static void addHintCheckBoxRow(
    @NotNull char hi, @NotNull int mid, @NotNull AiTermsListener model, @NotNull char lo,
    @NotNull GroupLayout layout,
    @NotNull ParallelGroup horizontal,
    @NotNull SequentialGroup vertical,
    @NotNull OptionsHolder holder) {
    try {
      // Same key reconstruction as the other row builders.
      long key = (long) hi << 48 | (long) mid << 32 >>> 16 | (long) lo << 48 >>> 48;
      long messageKey = key ^ 0x1138a93c78a3L;
      long checkBoxKey = key ^ 0x1440ebabe6dL;
      long listenerKey = key ^ 0x2b8033a13ed2L;
      long hintKey = key ^ 0x2ce8a1ebe2f1L;

      Object[] textArgs = ReflectionHelper.args((char) (messageKey >>> 48), (int) (messageKey << 16 >>> 32),
                                                (char) (messageKey << 48 >>> 48),
                                                decryptString(140900250 - (char) -15789, -140900250 - -(char) -18803, (int) key),
                                                new Object[0]);
      Method textMessage = ReflectionHelper.method(-8289347762153548718L, key);
      String text;
      try {
        text = (String) textMessage.invoke(null, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkBoxArgs = ReflectionHelper.args(checkBoxKey, text + " ");
      Method createCheckBox = ReflectionHelper.method(-8099366472325151342L, key);
      JCheckBox jCheckBox;
      try {
        jCheckBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // As in the first row, the model's selection updates call setSelected, which does not fire
      // the action listener below.
      Object[] selectionArgs = ReflectionHelper.args((char) (listenerKey >>> 48), (int) (listenerKey << 16 >>> 32),
                                                     ReflectionHelper.field(-8543277681185531179L, key).get(null),
                                                     (Consumer<Boolean>) selected -> jCheckBox.setSelected(selected),
                                                     (char) (listenerKey << 48 >>> 48));
      Method addSelectionListener = ReflectionHelper.method(-8079609247384009932L, key);
      try {
        addSelectionListener.invoke(model, selectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each click sends the current selection to the model through a setter that is resolved with
      // this lambda's own fixed key.
      jCheckBox.addActionListener(event -> {
        try {
          long lambdaKey = 22665831719351L;
          long settingKey = lambdaKey ^ 0x29b5318ef734L;
          Object[] settingArgs = ReflectionHelper.args((char) (settingKey >>> 48),
                                                       ReflectionHelper.field(2716917018437252625L, lambdaKey).get(null),
                                                       (int) (settingKey << 16 >>> 32), (char) (settingKey << 48 >>> 48),
                                                       Boolean.valueOf(jCheckBox.isSelected()));
          Method setSetting = ReflectionHelper.method(2529532948346110300L, lambdaKey);
          try {
            setSetting.invoke(model, settingArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      OptionHintPanel hintPanel = new OptionHintPanel((char) (hintKey >>> 48), holder, (int) (hintKey << 16 >>> 32),
                                                      (char) (hintKey << 48 >>> 48));

      horizontal
        .addGroup(layout.createSequentialGroup()
                    .addComponent(jCheckBox)
                    .addComponent(hintPanel));

      // A scaled 3px gap separates this row from the description above, tighter than the 14px
      // before the first row.
      vertical
        .addGap(JBUI.scale(3))
        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jCheckBox)
                    .addComponent(hintPanel));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns a cached string when one exists. Otherwise it decodes the stored entry for the index,
   * interns the result and caches it. The slot is chosen from index and id, and the start keys
   * come from seed and id.
   */
  private static String decryptString(int index, int seed, int id) {
    // Only the low 16 bits are kept, and the result must fall below the table size of 35,
    // otherwise the lookups below throw ArrayIndexOutOfBoundsException.
    int cacheIndex = (index ^ id ^ 0xffffb83f) & 0xffff;
    String result = decryptedStrings[cacheIndex];
    if (result != null) return result;
    // The first character of the stored entry is the input to the substitution table below. Only
    // its low byte is used.
    char[] chars = encryptedStrings[cacheIndex].toCharArray();
    // A 256-way substitution of that low byte: cases 0 to 254 are listed, and default covers the
    // remaining value 255.
    int key0 = switch (chars[0] & 0xff) {
      case 0 -> 250;
      case 1 -> 138;
      case 2 -> 58;
      case 3 -> 111;
      case 4 -> 143;
      case 5 -> 79;
      case 6 -> 247;
      case 7 -> 214;
      case 8 -> 229;
      case 9 -> 179;
      case 10 -> 8;
      case 11 -> 88;
      case 12 -> 218;
      case 13 -> 157;
      case 14 -> 126;
      case 15 -> 170;
      case 16 -> 244;
      case 17 -> 112;
      case 18 -> 142;
      case 19 -> 74;
      case 20 -> 71;
      case 21 -> 7;
      case 22 -> 209;
      case 23 -> 3;
      case 24 -> 5;
      case 25 -> 219;
      case 26 -> 183;
      case 27 -> 240;
      case 28 -> 151;
      case 29 -> 251;
      case 30 -> 174;
      case 31 -> 81;
      case 32 -> 44;
      case 33 -> 67;
      case 34 -> 80;
      case 35 -> 43;
      case 36 -> 78;
      case 37 -> 12;
      case 38 -> 128;
      case 39 -> 37;
      case 40 -> 25;
      case 41 -> 206;
      case 42 -> 125;
      case 43 -> 48;
      case 44 -> 103;
      case 45 -> 230;
      case 46 -> 86;
      case 47 -> 175;
      case 48 -> 253;
      case 49 -> 64;
      case 50 -> 233;
      case 51 -> 172;
      case 52 -> 188;
      case 53 -> 194;
      case 54 -> 154;
      case 55 -> 29;
      case 56 -> 234;
      case 57 -> 87;
      case 58 -> 116;
      case 59 -> 105;
      case 60 -> 127;
      case 61 -> 107;
      case 62 -> 180;
      case 63 -> 135;
      case 64 -> 235;
      case 65 -> 50;
      case 66 -> 55;
      case 67 -> 186;
      case 68 -> 152;
      case 69 -> 83;
      case 70 -> 176;
      case 71 -> 10;
      case 72 -> 109;
      case 73 -> 60;
      case 74 -> 210;
      case 75 -> 53;
      case 76 -> 69;
      case 77 -> 66;
      case 78 -> 38;
      case 79 -> 158;
      case 80 -> 36;
      case 81 -> 114;
      case 82 -> 225;
      case 83 -> 27;
      case 84 -> 248;
      case 85 -> 40;
      case 86 -> 96;
      case 87 -> 45;
      case 88 -> 89;
      case 89 -> 76;
      case 90 -> 146;
      case 91 -> 18;
      case 92 -> 2;
      case 93 -> 21;
      case 94 -> 164;
      case 95 -> 94;
      case 96 -> 34;
      case 97 -> 202;
      case 98 -> 72;
      case 99 -> 22;
      case 100 -> 197;
      case 101 -> 148;
      case 102 -> 1;
      case 103 -> 200;
      case 104 -> 41;
      case 105 -> 228;
      case 106 -> 243;
      case 107 -> 246;
      case 108 -> 156;
      case 109 -> 75;
      case 110 -> 70;
      case 111 -> 140;
      case 112 -> 11;
      case 113 -> 124;
      case 114 -> 231;
      case 115 -> 199;
      case 116 -> 108;
      case 117 -> 35;
      case 118 -> 49;
      case 119 -> 130;
      case 120 -> 232;
      case 121 -> 77;
      case 122 -> 33;
      case 123 -> 223;
      case 124 -> 242;
      case 125 -> 187;
      case 126 -> 16;
      case 127 -> 147;
      case 128 -> 14;
      case 129 -> 222;
      case 130 -> 54;
      case 131 -> 31;
      case 132 -> 161;
      case 133 -> 51;
      case 134 -> 98;
      case 135 -> 13;
      case 136 -> 192;
      case 137 -> 113;
      case 138 -> 110;
      case 139 -> 132;
      case 140 -> 177;
      case 141 -> 236;
      case 142 -> 160;
      case 143 -> 46;
      case 144 -> 166;
      case 145 -> 191;
      case 146 -> 136;
      case 147 -> 249;
      case 148 -> 119;
      case 149 -> 85;
      case 150 -> 9;
      case 151 -> 6;
      case 152 -> 92;
      case 153 -> 168;
      case 154 -> 19;
      case 155 -> 0;
      case 156 -> 104;
      case 157 -> 178;
      case 158 -> 171;
      case 159 -> 213;
      case 160 -> 42;
      case 161 -> 238;
      case 162 -> 173;
      case 163 -> 68;
      case 164 -> 23;
      case 165 -> 201;
      case 166 -> 217;
      case 167 -> 121;
      case 168 -> 254;
      case 169 -> 17;
      case 170 -> 227;
      case 171 -> 163;
      case 172 -> 220;
      case 173 -> 208;
      case 174 -> 65;
      case 175 -> 189;
      case 176 -> 123;
      case 177 -> 144;
      case 178 -> 63;
      case 179 -> 190;
      case 180 -> 150;
      case 181 -> 120;
      case 182 -> 84;
      case 183 -> 245;
      case 184 -> 159;
      case 185 -> 239;
      case 186 -> 93;
      case 187 -> 216;
      case 188 -> 196;
      case 189 -> 61;
      case 190 -> 252;
      case 191 -> 221;
      case 192 -> 162;
      case 193 -> 52;
      case 194 -> 97;
      case 195 -> 211;
      case 196 -> 153;
      case 197 -> 100;
      case 198 -> 181;
      case 199 -> 237;
      case 200 -> 205;
      case 201 -> 141;
      case 202 -> 59;
      case 203 -> 129;
      case 204 -> 167;
      case 205 -> 4;
      case 206 -> 26;
      case 207 -> 131;
      case 208 -> 32;
      case 209 -> 139;
      case 210 -> 122;
      case 211 -> 73;
      case 212 -> 165;
      case 213 -> 102;
      case 214 -> 20;
      case 215 -> 118;
      case 216 -> 117;
      case 217 -> 198;
      case 218 -> 24;
      case 219 -> 207;
      case 220 -> 99;
      case 221 -> 203;
      case 222 -> 149;
      case 223 -> 145;
      case 224 -> 47;
      case 225 -> 133;
      case 226 -> 115;
      case 227 -> 91;
      case 228 -> 30;
      case 229 -> 90;
      case 230 -> 28;
      case 231 -> 182;
      case 232 -> 57;
      case 233 -> 195;
      case 234 -> 215;
      case 235 -> 134;
      case 236 -> 241;
      case 237 -> 62;
      case 238 -> 101;
      case 239 -> 255;
      case 240 -> 204;
      case 241 -> 137;
      case 242 -> 106;
      case 243 -> 185;
      case 244 -> 193;
      case 245 -> 15;
      case 246 -> 169;
      case 247 -> 95;
      case 248 -> 226;
      case 249 -> 39;
      case 250 -> 56;
      case 251 -> 82;
      case 252 -> 184;
      case 253 -> 224;
      case 254 -> 212;
      default -> 155;
    };
    // Two running byte keys come from the low two bytes of seed ^ id, each reduced by key0 modulo
    // 256. If seed ^ id were 0x1234 and key0 0x40, k0 would be 0x34 - 0x40 + 256 = 244 and k would
    // be 0x12 - 0x40 + 256 = 210.
    int k0 = key0, k = seed ^ id;
    k0 = (k & 255) - k0; if (k0 < 0) k0 += 256;
    k = ((k & 65535) >>> 8) - key0; if (k < 0) k += 256;
    for (int i = 0; i < chars.length; i++) {
      // Even positions use k0 and odd positions use k, so the two keys advance independently.
      if (i % 2 == 0) chars[i] ^= k0;
      else chars[i] ^= k;
      // After each character its key becomes the decoded character XOR the key rotated left by 5
      // within 8 bits. Every later output on the same parity therefore depends on all earlier
      // ones.
      if (i % 2 == 0) k0 = (chars[i] ^ (k0 << 5 | k0 >>> 3)) & 255;
      else k = (chars[i] ^ (k << 5 | k >>> 3)) & 255;
    }
    // Interned, so equal decoded strings share one instance, and the cache slot is filled before
    // the string is returned.
    result = new String(chars).intern();
    return decryptedStrings[cacheIndex] = result;
  }

  /**
   * The unchecked cast to T, which callers infer as RuntimeException, lets a checked Throwable
   * escape without being declared. The method never returns, and its return type only lets callers
   * write throw sneakyThrow(t) so that the compiler sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Stored entries, filled once by the static initializer, and their decoded counterparts, filled
   * lazily by decryptString. The two arrays share indexes.
   */
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  static {
    // Splits the data into chunks, XOR-decodes each one and stores the results in order in
    // strings. count grows by one per chunk.
    String[] strings = new String[35];
    int count = 0;
    String data = "";
    int length = data.length();
    char seed = 27;
    // i starts at -1 because the loop increments it before reading. After the first chunk the same
    // increment steps past the length character that precedes each following chunk.
    int i = -1;
    int xorKey = 126;
    boolean lastBlock = false;
    while (true) {
      i++;
      // Takes seed characters starting at i. Here seed is the current chunk length, not a key.
      char[] chars = data.substring(i, i + seed).toCharArray();
      int j = 0;
      do {
        // Each character is XORed with xorKey combined with a value cycling through seven
        // constants by position. For j = 8, 8 % 7 = 1 selects 124, and with xorKey 126 the mask is
        // 126 ^ 124 = 2.
        int k = switch (j % 7) {
          case 0 -> 12;
          case 1 -> 124;
          case 2 -> 89;
          case 3 -> 29;
          case 4 -> 26;
          case 5 -> 57;
          default -> 49;
        };
        chars[j] = (char) (chars[j] ^ (xorKey ^ k));
      } while (++j < chars.length);
      strings[count++] = new String(chars).intern();
      // The character right after a chunk gives the next chunk's length. When i reaches the end of
      // the data, this pass is over.
      if ((i += seed) < length) {
        seed = data.charAt(i);
        continue;
      }
      // The loop stops only after the second pass ends, which the flag below marks.
      if (lastBlock) {
        break;
      }
      // the second block has its own data, first chunk length and key
      data = "";
      length = data.length();
      seed = 19;
      i = -1;
      xorKey = 101;
      // Setting the flag limits the loop to exactly two passes over their own data.
      lastBlock = true;
    }
    encryptedStrings = strings;
    // Starts empty with the same length as the stored table, so each slot is decoded at most once
    // and then reused.
    decryptedStrings = new String[35];
  }
}

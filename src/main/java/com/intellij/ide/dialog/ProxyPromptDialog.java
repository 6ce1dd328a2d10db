/*
 * Modal dialog that shows a ProxyForm above a bottom row holding a link and, when a string table
 * is available, a status label, with Cancel disabled and hidden. Most work goes through
 * ReflectionHelper: each method XORs a long key with constants, often splits the result into a
 * high char, a middle int and a low char, and reaches fields and methods by numeric id together
 * with that key. Callers open it with showWindow, change its busy state with setBusy and write
 * status text with setMessage. On OK it validates, opens a statistics session, reports and applies
 * the settings, finishes the session and closes, then passes the outcome to a SettingValue.
 * Whether NotificationHelper.getStringTable() returns null changes branches throughout, and
 * strings come from a static table that decrypt decodes lazily and caches.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.connect.ProxyEntry;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.connect.statistics.StatisticsSession;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements ProxyPrompt; several of its methods take a long key, or that key split into three
 * parts, and pass it on to ReflectionHelper lookups.
 */
final class ProxyPromptDialog extends DialogWrapper implements ProxyPrompt {

  /**
   * Form built in the constructor from the listener, this prompt and a key derived from the
   * constructor's key.
   */
  private final ProxyForm panel;
  /**
   * Callback handed to the form; doOKAction later reports its result to a SettingValue read
   * through a reflected field.
   */
  private final SettingValue listener;
  /**
   * Label created in the constructor; a JLabel read through a reflected field is styled gray,
   * placed beside the link and updated by setMessage.
   */
  private final JLabel messageLabel;
  private boolean ready;
  private boolean okEnabled;
  /**
   * Encoded strings filled by the static initializer; decrypt picks one by slot.
   */
  private static final String[] encryptedStrings;
  /**
   * Lazily filled cache of decoded strings, indexed by the same slot, so each entry is decoded
   * only once.
   */
  private static final String[] decryptedStrings;

  /**
   * Builds the whole dialog from one key; everything before init() must be ready first, because
   * init() asks createCenterPanel and the south panel builders for their parts.
   */
  ProxyPromptDialog(long key, SettingValue listener) {
    // No project, able to be a parent, and IDE-wide modality, so the dialog blocks every IDE
    // window rather than one project frame.
    super((Project) null, true, DialogWrapper.IdeModalityType.IDE);
    try {
      long formKey = key ^ 0x100d20ff0464L;
      long textKey = key ^ 0x707ab517013fL;
      // The derived key is split into three parts: for textKey 0x000123456789ABCD the high part is
      // 0x0001, the middle 0x23456789 and the low 0xABCD; setBusy shows the reverse step.
      int textKeyHigh = (int) (textKey >>> 48);
      int textKeyMid = (int) (textKey << 16 >>> 32);
      int textKeyLow = (int) (textKey << 48 >>> 48);
      long fallbackTextKey = key ^ 0x7fe26d0e171bL;
      String[] stringTable = NotificationHelper.getStringTable();
      // Two boolean flags are set here. The OK text check below reads the first one back, so the
      // first branch is taken whenever a string table exists.
      ReflectionHelper.field(-641460442201491490L, key).setBoolean(this, true);
      ReflectionHelper.field(-641377016601338739L, key).setBoolean(this, false);
      messageLabel = new JLabel();
      ((JLabel) ReflectionHelper.field(-641331152360808396L, key).get(this)).setForeground(JBColor.GRAY);
      this.listener = listener;
      // The form must exist before the next statement reads it through a reflected field and gives
      // it a one-pixel bottom line that separates it from the button row.
      panel = new ProxyForm(listener, this, formKey);
      ((ProxyForm) ReflectionHelper.field(-641259404126688534L, key).get(this))
        .setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));
      String okText;
      // With a string table the OK text comes from a static call fed the split textKey and a
      // decoded string; without one, from a call fed a field value and fallbackTextKey.
      if (stringTable != null && ReflectionHelper.field(-641460442201491490L, key).getBoolean(this)) {
        Object[] args = ReflectionHelper.args((char) textKeyHigh, textKeyMid, (char) textKeyLow,
                                              decrypt(-340650930 - 9165, 340650930 + 12746, (int) key), new Object[0]);
        Method method = ReflectionHelper.method(-762740686372737586L, key);
        try {
          okText = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          // Unwraps the reflection wrapper so the target's own exception reaches the outer catch
          // and is rethrown unchanged; the same pattern follows every reflective invoke in this
          // class.
          throw e.getTargetException();
        }
      } else {
        Object[] args = ReflectionHelper.args(ReflectionHelper.field(-641704856110761396L, key).get(this), fallbackTextKey);
        Method method = ReflectionHelper.method(-641664193325441881L, key);
        try {
          okText = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      setOKButtonText(okText);
      // Cancel is disabled before init() and hidden after it, because getButton only finds buttons
      // that init() has created and gives null before that.
      getCancelAction().setEnabled(false);
      init();
      getButton(getCancelAction()).setVisible(false);
      // Registers the form as a child of the dialog's disposable, so it is disposed together with
      // the dialog.
      Disposer.register(getDisposable(), (ProxyForm) ReflectionHelper.field(-641259404126688534L, key).get(this));
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw keyword tells the compiler the constructor ends here,
      // so the final fields need no assignment on this path.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a link whose text comes from a reflected static call fed a split key and a decoded
   * string; clicking it runs openProxySettings.
   */
  private JComponent createHelpLink(long key) {
    try {
      // Same char, int, char split of a derived key as in the constructor, written inline in the
      // argument list.
      long textKey = key ^ 0x20a9edf2b218L;
      Object[] args = ReflectionHelper.args((char) (int) (textKey >>> 48), (int) (textKey << 16 >>> 32),
                                            (char) (int) (textKey << 48 >>> 48),
                                            decrypt(-1286320980 - 2309, -1286320980 - -4538, (int) key), new Object[0]);
      Method method = ReflectionHelper.method(5065814764868230889L, key);
      String text;
      try {
        text = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new ActionLink(text, this::openProxySettings);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Delegates row creation for one ProxyEntry to a method on the object in a reflected field,
   * passing the split argKey before the entry, and returns the ProxyRow that method builds.
   */
  ProxyRow createRowPanel(long key, ProxyEntry entry) {
    try {
      long argKey = key ^ 0x65b84f7f36e9L;
      int argKeyHigh = (int) (argKey >>> 48);
      int argKeyMid = (int) (argKey << 16 >>> 32);
      int argKeyLow = (int) (argKey << 48 >>> 48);
      Object form = ReflectionHelper.field(4979826852890138856L, key).get(this);
      Object[] args = ReflectionHelper.args((char) argKeyHigh, argKeyMid, (char) argKeyLow, entry);
      Method method = ReflectionHelper.method(4978107601622028342L, key);
      try {
        return (ProxyRow) method.invoke(form, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public @Nullable JComponent getPreferredFocusedComponent() {
    try {
      // An override cannot take a key parameter, so each one like this carries its own constant
      // key.
      long key = 52146395690257L;
      long focusKey = key ^ 0x3ad721c4951eL;
      String[] stringTable = NotificationHelper.getStringTable();
      Object form = ReflectionHelper.field(3956360452202801940L, key).get(this);
      Object[] args = ReflectionHelper.args(focusKey);
      Method method = ReflectionHelper.method(3956443596370426771L, key);
      JComponent component;
      try {
        component = (JComponent) method.invoke(form, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (stringTable == null) {
        return component;
      }
      return component != null ? component : super.getPreferredFocusedComponent();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected JComponent createCenterPanel() {
    try {
      // Returns the ProxyForm held in a reflected field; init() places it in the middle of the
      // dialog.
      return (ProxyForm) ReflectionHelper.field(1493667794934204745L, 120129210357580L).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected @Nullable Border createContentPaneBorder() {
    // No border around the content pane; the form's bottom line and the south panel's own border
    // provide the separation instead.
    return null;
  }

  @Override
  protected JComponent createSouthPanel() {
    // Puts the default border back on the button row alone, since the content pane has none.
    JComponent panel = super.createSouthPanel();
    panel.setBorder(createDefaultBorder());

    return panel;
  }

  @Override
  protected void createDefaultActions() {
    super.createDefaultActions();
    // Runs after the default actions exist and turns off DialogWrapper's auto-adjust setting.
    setAutoAdjustable(false);
  }

  @Override
  protected @NotNull ActionListener createCancelAction() {
    // Cancel clicks go to onCancelClicked instead of DialogWrapper's default cancel handling.
    return this::onCancelClicked;
  }

  @Override
  public void doCancelAction(AWTEvent source) {
    // Without a string table the request is dropped and the dialog stays open. With one, a
    // window-closing event goes to a reflected no-argument method on this and skips the default
    // close, while any other event closes the dialog normally.
    try {
      long key = 99213972098075L;
      String[] stringTable = NotificationHelper.getStringTable();
      if (stringTable == null) {
        return;
      }
      if (source instanceof WindowEvent && source.getID() == WindowEvent.WINDOW_CLOSING) {
        Object[] args = ReflectionHelper.noArgs();
        Method method = ReflectionHelper.method(5756381275174292540L, key);
        try {
          method.invoke(this, args);
          return;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      super.doCancelAction(source);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void doCancelAction() {
    // Replaces the default close completely: it only invokes a reflected no-argument method on
    // this, so the dialog closes only if that method closes it.
    try {
      long key = 114614391580336L;
      Object[] args = ReflectionHelper.noArgs();
      Method method = ReflectionHelper.method(-6536424807600118121L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected void doOKAction() {
    // Order matters: validate, open the statistics session, report, apply, finish the session,
    // then close. A failed validation returns before the try, so the finally block and the
    // listener callback are skipped; any exception after that point still runs the finally block.
    try {
      long key = 114118962122524L;
      long validateKey = key ^ 0x51ae8833f802L;
      long sessionKey = key ^ 0x2ca60653ad35L;
      long reportKey = key ^ 0x62bf6ff5d412L;
      long fallbackReportKey = key ^ 0x141a6700359dL;
      long applyKey = key ^ 0x434d8a8d7deaL;
      int applyKeyHigh = (int) (applyKey >>> 48);
      int applyKeyMid = (int) (applyKey << 16 >>> 32);
      int applyKeyLow = (int) (applyKey << 48 >>> 48);
      long finishKey = key ^ 0xe9fdcca906eL;
      long resultKey = key ^ 0x6d6b9c501d2cL;
      String[] stringTable = NotificationHelper.getStringTable();
      // Starts from a stored flag; the validator runs only when a string table exists and the flag
      // is false, and it inspects the content pane.
      boolean valid = ReflectionHelper.field(930629535796268077L, key).getBoolean(this);
      if (stringTable != null && !valid) {
        Object[] args = ReflectionHelper.args(validateKey, getContentPane());
        Method method = ReflectionHelper.method(931105079930437950L, key);
        try {
          valid = (Boolean) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Returning here keeps the dialog open with nothing reported.
      if (!valid) {
        return;
      }
      try {
        Object[] args = ReflectionHelper.args(sessionKey);
        Method method = ReflectionHelper.method(1059662483863884017L, key);
        StatisticsSession session;
        try {
          session = (StatisticsSession) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Two reporting calls: the first gets the settings object, reportKey, a static field value
        // and a trailing null; the fallback gets fallbackReportKey and no trailing null.
        if (stringTable != null && ReflectionHelper.field(930629535796268077L, key).getBoolean(this)) {
          Object[] reportArgs = ReflectionHelper.args(ReflectionHelper.field(930949163181212095L, key).get(this), reportKey,
                                                      ReflectionHelper.field(975653563908408900L, key).get(null), null);
          Method reportMethod = ReflectionHelper.method(987806756263973347L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object[] reportArgs = ReflectionHelper.args(ReflectionHelper.field(930949163181212095L, key).get(this), fallbackReportKey,
                                                      ReflectionHelper.field(975653563908408900L, key).get(null));
          Method reportMethod = ReflectionHelper.method(987721900876631655L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The apply call takes the split applyKey, with the settings object placed between the
        // high char and the middle int.
        Object[] applyArgs = ReflectionHelper.args((char) applyKeyHigh, ReflectionHelper.field(930949163181212095L, key).get(this),
                                                   applyKeyMid, (char) applyKeyLow);
        Method applyMethod = ReflectionHelper.method(931018416008269171L, key);
        try {
          applyMethod.invoke(null, applyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The session is finished before super.doOKAction(), which closes the dialog with the OK
        // exit code.
        Object[] finishArgs = ReflectionHelper.args(finishKey);
        Method finishMethod = ReflectionHelper.method(1060005990273994512L, key);
        try {
          finishMethod.invoke(session, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        super.doOKAction();
      } finally {
        // Runs after success and after any failure past validation. The flag read here is passed
        // on inverted when a string table exists and unchanged otherwise; for example a true flag
        // with a table is reported as false.
        SettingValue settingValue = (SettingValue) ReflectionHelper.field(930949163181212095L, key).get(this);
        boolean result = ReflectionHelper.field(930629535796268077L, key).getBoolean(this);
        if (stringTable != null) {
          result = !result;
        }
        Object[] resultArgs = ReflectionHelper.args(resultKey, result);
        Method resultMethod = ReflectionHelper.method(927225705765110705L, key);
        try {
          resultMethod.invoke(settingValue, resultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void showWindow(long key) {
    // Hides the splash screen first so it cannot cover the modal dialog, then makes a static call
    // with a reflected field value and centerKey; show() blocks until the dialog is closed.
    try {
      long centerKey = key ^ 0x7b0765b024fcL;
      SplashManagerKt.hideSplashBeforeShow(getWindow());
      Object[] args = ReflectionHelper.args(ReflectionHelper.field(-2580160035130715803L, key).get(this), centerKey);
      Method method = ReflectionHelper.method(-2576274505948352263L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      show();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setBusy(char keyHigh, boolean busy, int keyMid, char keyLow) {
    try {
      // Rebuilds the 64-bit key: the high char fills bits 48 to 63, the middle int bits 16 to 47
      // (the shift pair drops its sign extension), and the low char bits 0 to 15. Parts 0x0001,
      // 0x23456789 and 0xABCD give 0x000123456789ABCD.
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long textKey = key ^ 0x5bb7a2d001b3L;
      String[] stringTable = NotificationHelper.getStringTable();
      // The busy value is stored even without a string table; only the work after it stops there.
      ReflectionHelper.field(-4348936419467771038L, key).setBoolean(this, busy);
      if (stringTable == null) {
        return;
      }
      // Leaving the busy state sets a second flag true; entering it never clears that flag.
      if (!busy) {
        ReflectionHelper.field(-4349011049779779535L, key).setBoolean(this, true);
      }
      // Ends by calling a reflected method on this with textKey.
      Object[] args = ReflectionHelper.args(textKey);
      Method method = ReflectionHelper.method(-4347299448563653657L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void updateOkButtonText(long key) {
    // Chooses the OK text from three calls. The fallback, fed a field value and fallbackTextKey,
    // runs when there is no string table or a first flag is false; otherwise a second flag and the
    // sign of the key choose between two decoded strings.
    try {
      long textKey = key ^ 0x41b374073430L;
      int textKeyHigh = (int) (textKey >>> 48);
      int textKeyMid = (int) (textKey << 16 >>> 32);
      int textKeyLow = (int) (textKey << 48 >>> 48);
      long fallbackTextKey = key ^ 0x4e2bac1e2214L;
      String[] stringTable = NotificationHelper.getStringTable();
      String text;
      if (stringTable == null || !ReflectionHelper.field(-4461339994123058479L, key).getBoolean(this)) {
        Object[] args = ReflectionHelper.args(ReflectionHelper.field(-4461091285623648445L, key).get(this), fallbackTextKey);
        Method method = ReflectionHelper.method(-4460982448855979608L, key);
        try {
          text = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        // charPart serves both as the second flag and as the high char passed in the call below.
        int charPart = ReflectionHelper.field(-4461256568487237246L, key).getBoolean(this) ? 1 : 0;
        if (key > 0L && charPart != 0) {
          Object[] args = ReflectionHelper.args((char) textKeyHigh, textKeyMid, (char) textKeyLow,
                                                decrypt(715248990 - 4050, 715248990 - 9095, (int) key), new Object[0]);
          Method method = ReflectionHelper.method(-4583254113188063039L, key);
          try {
            text = (String) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          // For a positive key this branch means the second flag was false, and charPart becomes
          // the real high part, so both calls see the same split key and differ only in the
          // decoded string. For a zero or negative key charPart stays 0 or 1 and is passed as the
          // high char.
          if (key > 0L) {
            charPart = (char) textKeyHigh;
          }
          Object[] args = ReflectionHelper.args((char) charPart, textKeyMid, (char) textKeyLow,
                                                decrypt(715248990 - 4049, 715248990 + 5830, (int) key), new Object[0]);
          Method method = ReflectionHelper.method(-4583254113188063039L, key);
          try {
            text = (String) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      setOKButtonText(text);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setMessage(@Nullable String message, long key) {
    try {
      String[] stringTable = NotificationHelper.getStringTable();
      JLabel label = (JLabel) ReflectionHelper.field(2752786302364004638L, key).get(this);
      String text = message;
      if (stringTable != null) {
        text = text == null ? "" : message;
      }
      label.setText(text);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public JButton getOkButton() {
    return getButton(getOKAction());
  }

  protected @NotNull JPanel createSouthAdditionalPanel() {
    // Bottom-left panel with a FlowLayout. The link comes from a reflected method on this called
    // with linkKey. Without a string table a static call receives 20 and the panel holds only the
    // link; otherwise a 20-pixel strut and the label follow it.
    try {
      long key = 32365508332543L;
      long linkKey = key ^ 0x7bf71df4cc37L;
      JPanel panel = new JPanel(new FlowLayout());
      String[] stringTable = NotificationHelper.getStringTable();
      Object[] args = ReflectionHelper.args(linkKey);
      Method method = ReflectionHelper.method(-8644767891389746036L, key);
      JComponent link;
      try {
        link = (JComponent) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.add(link);
      if (stringTable == null) {
        Object[] reportArgs = ReflectionHelper.args(20);
        Method reportMethod = ReflectionHelper.method(-8644846425512237358L, key);
        try {
          reportMethod.invoke(null, reportArgs);
          return panel;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      panel.add(Box.createHorizontalStrut(20));
      panel.add((JLabel) ReflectionHelper.field(-8644198156844327132L, key).get(this));
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void onCancelClicked(ActionEvent e) {
    // Handles cancel-button events by invoking a reflected no-argument method on this; the event
    // itself is not used.
    try {
      long key = 99513503423052L;
      Object[] args = ReflectionHelper.noArgs();
      Method method = ReflectionHelper.method(-7370766443766572437L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void openProxySettings(ActionEvent e) {
    // First gets an object from a static call with serviceKey, then calls a method on it with the
    // split argKey and a static field value.
    try {
      long key = 97789000667947L;
      long serviceKey = key ^ 0x139c24c57102L;
      long argKey = key ^ 0x42e07563589L;
      int argKeyHigh = (int) (argKey >>> 48);
      int argKeyMid = (int) (argKey << 16 >>> 32);
      int argKeyLow = (int) (argKey << 48 >>> 48);
      Object[] args = ReflectionHelper.args(serviceKey);
      Method method = ReflectionHelper.method(-3277615231264289594L, key);
      Object service;
      try {
        service = method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] serviceArgs = ReflectionHelper.args((char) argKeyHigh, argKeyMid, (char) argKeyLow,
                                                   ReflectionHelper.field(-3333498780148557197L, key).get(null));
      Method serviceMethod = ReflectionHelper.method(-3391772578984634152L, key);
      try {
        serviceMethod.invoke(service, serviceArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // HttpConfigurable.editConfigurable opens the IDE's HTTP proxy settings with this dialog's
      // content panel as parent.
      HttpConfigurable.editConfigurable(getContentPanel());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void reportNull(int index) {
    // Never returns normally: builds an IllegalStateException from a decoded format and two
    // arguments. The second argument is set only when a string table exists, one string for index
    // 1 and another for any other index; without a table it stays null.
    long key = 131047198689544L;
    String[] stringTable = NotificationHelper.getStringTable();
    String format = decrypt(-843435450 - 9444, -843435450 - -10628, (int) key);
    Object[] formatArgs = new Object[2];
    formatArgs[0] = decrypt(-843435450 - 9443, -843435450 - -8968, (int) key);
    if (stringTable != null) {
      switch (index) {
        case 1:
          formatArgs[1] = decrypt(-843435450 - 9445, 843435450 - 13364, (int) key);
          break;
        default:
          formatArgs[1] = decrypt(-843435450 - 9446, 843435450 - 8949, (int) key);
          break;
      }
    }
    throw new IllegalStateException(String.format(format, formatArgs));
  }

  // Decodes the string in the given slot once and caches it
  private static String decrypt(int id, int seed, int key) {
    // The slot is id XOR key XOR 0x46e kept to 16 bits, and it must fall within 0 to 7 to index
    // the eight-entry arrays. The key argument is the caller's long key cut to an int. Each slot
    // is decoded on first use and then served from the cache.
    int slot = (id ^ key ^ 0x46e) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first encoded char picks a shift from this table; every byte not
      // listed, which here is only 255, takes the default.
      switch (chars[0] & 0xff) {
        case 0: shift = 81; break;
        case 1: shift = 162; break;
        case 2: shift = 196; break;
        case 3: shift = 149; break;
        case 4: shift = 22; break;
        case 5: shift = 3; break;
        case 6: shift = 47; break;
        case 7: shift = 42; break;
        case 8: shift = 82; break;
        case 9: shift = 5; break;
        case 10: shift = 76; break;
        case 11: shift = 238; break;
        case 12: shift = 189; break;
        case 13: shift = 92; break;
        case 14: shift = 184; break;
        case 15: shift = 132; break;
        case 16: shift = 79; break;
        case 17: shift = 204; break;
        case 18: shift = 30; break;
        case 19: shift = 93; break;
        case 20: shift = 138; break;
        case 21: shift = 182; break;
        case 22: shift = 152; break;
        case 23: shift = 49; break;
        case 24: shift = 8; break;
        case 25: shift = 236; break;
        case 26: shift = 73; break;
        case 27: shift = 197; break;
        case 28: shift = 190; break;
        case 29: shift = 88; break;
        case 30: shift = 98; break;
        case 31: shift = 231; break;
        case 32: shift = 210; break;
        case 33: shift = 37; break;
        case 34: shift = 1; break;
        case 35: shift = 94; break;
        case 36: shift = 106; break;
        case 37: shift = 252; break;
        case 38: shift = 143; break;
        case 39: shift = 185; break;
        case 40: shift = 12; break;
        case 41: shift = 153; break;
        case 42: shift = 151; break;
        case 43: shift = 32; break;
        case 44: shift = 110; break;
        case 45: shift = 127; break;
        case 46: shift = 100; break;
        case 47: shift = 234; break;
        case 48: shift = 186; break;
        case 49: shift = 66; break;
        case 50: shift = 218; break;
        case 51: shift = 96; break;
        case 52: shift = 54; break;
        case 53: shift = 91; break;
        case 54: shift = 95; break;
        case 55: shift = 160; break;
        case 56: shift = 254; break;
        case 57: shift = 41; break;
        case 58: shift = 63; break;
        case 59: shift = 246; break;
        case 60: shift = 222; break;
        case 61: shift = 19; break;
        case 62: shift = 213; break;
        case 63: shift = 31; break;
        case 64: shift = 233; break;
        case 65: shift = 209; break;
        case 66: shift = 208; break;
        case 67: shift = 133; break;
        case 68: shift = 48; break;
        case 69: shift = 175; break;
        case 70: shift = 13; break;
        case 71: shift = 255; break;
        case 72: shift = 44; break;
        case 73: shift = 25; break;
        case 74: shift = 84; break;
        case 75: shift = 102; break;
        case 76: shift = 103; break;
        case 77: shift = 199; break;
        case 78: shift = 2; break;
        case 79: shift = 85; break;
        case 80: shift = 177; break;
        case 81: shift = 117; break;
        case 82: shift = 24; break;
        case 83: shift = 192; break;
        case 84: shift = 250; break;
        case 85: shift = 0; break;
        case 86: shift = 147; break;
        case 87: shift = 120; break;
        case 88: shift = 90; break;
        case 89: shift = 15; break;
        case 90: shift = 75; break;
        case 91: shift = 207; break;
        case 92: shift = 195; break;
        case 93: shift = 38; break;
        case 94: shift = 40; break;
        case 95: shift = 16; break;
        case 96: shift = 214; break;
        case 97: shift = 244; break;
        case 98: shift = 251; break;
        case 99: shift = 135; break;
        case 100: shift = 56; break;
        case 101: shift = 200; break;
        case 102: shift = 7; break;
        case 103: shift = 134; break;
        case 104: shift = 140; break;
        case 105: shift = 181; break;
        case 106: shift = 115; break;
        case 107: shift = 237; break;
        case 108: shift = 223; break;
        case 109: shift = 180; break;
        case 110: shift = 136; break;
        case 111: shift = 161; break;
        case 112: shift = 23; break;
        case 113: shift = 128; break;
        case 114: shift = 122; break;
        case 115: shift = 159; break;
        case 116: shift = 121; break;
        case 117: shift = 183; break;
        case 118: shift = 157; break;
        case 119: shift = 146; break;
        case 120: shift = 60; break;
        case 121: shift = 35; break;
        case 122: shift = 172; break;
        case 123: shift = 247; break;
        case 124: shift = 145; break;
        case 125: shift = 83; break;
        case 126: shift = 70; break;
        case 127: shift = 116; break;
        case 128: shift = 43; break;
        case 129: shift = 62; break;
        case 130: shift = 142; break;
        case 131: shift = 139; break;
        case 132: shift = 97; break;
        case 133: shift = 107; break;
        case 134: shift = 232; break;
        case 135: shift = 174; break;
        case 136: shift = 72; break;
        case 137: shift = 176; break;
        case 138: shift = 27; break;
        case 139: shift = 33; break;
        case 140: shift = 52; break;
        case 141: shift = 225; break;
        case 142: shift = 55; break;
        case 143: shift = 111; break;
        case 144: shift = 227; break;
        case 145: shift = 240; break;
        case 146: shift = 118; break;
        case 147: shift = 156; break;
        case 148: shift = 29; break;
        case 149: shift = 80; break;
        case 150: shift = 36; break;
        case 151: shift = 6; break;
        case 152: shift = 119; break;
        case 153: shift = 21; break;
        case 154: shift = 179; break;
        case 155: shift = 124; break;
        case 156: shift = 46; break;
        case 157: shift = 220; break;
        case 158: shift = 202; break;
        case 159: shift = 219; break;
        case 160: shift = 113; break;
        case 161: shift = 50; break;
        case 162: shift = 4; break;
        case 163: shift = 53; break;
        case 164: shift = 58; break;
        case 165: shift = 125; break;
        case 166: shift = 217; break;
        case 167: shift = 14; break;
        case 168: shift = 11; break;
        case 169: shift = 226; break;
        case 170: shift = 17; break;
        case 171: shift = 28; break;
        case 172: shift = 105; break;
        case 173: shift = 188; break;
        case 174: shift = 212; break;
        case 175: shift = 229; break;
        case 176: shift = 241; break;
        case 177: shift = 39; break;
        case 178: shift = 194; break;
        case 179: shift = 171; break;
        case 180: shift = 71; break;
        case 181: shift = 168; break;
        case 182: shift = 178; break;
        case 183: shift = 112; break;
        case 184: shift = 148; break;
        case 185: shift = 158; break;
        case 186: shift = 86; break;
        case 187: shift = 67; break;
        case 188: shift = 74; break;
        case 189: shift = 211; break;
        case 190: shift = 155; break;
        case 191: shift = 68; break;
        case 192: shift = 150; break;
        case 193: shift = 144; break;
        case 194: shift = 206; break;
        case 195: shift = 253; break;
        case 196: shift = 61; break;
        case 197: shift = 20; break;
        case 198: shift = 87; break;
        case 199: shift = 130; break;
        case 200: shift = 239; break;
        case 201: shift = 57; break;
        case 202: shift = 164; break;
        case 203: shift = 173; break;
        case 204: shift = 129; break;
        case 205: shift = 215; break;
        case 206: shift = 10; break;
        case 207: shift = 169; break;
        case 208: shift = 123; break;
        case 209: shift = 26; break;
        case 210: shift = 108; break;
        case 211: shift = 77; break;
        case 212: shift = 59; break;
        case 213: shift = 65; break;
        case 214: shift = 165; break;
        case 215: shift = 137; break;
        case 216: shift = 101; break;
        case 217: shift = 235; break;
        case 218: shift = 109; break;
        case 219: shift = 69; break;
        case 220: shift = 64; break;
        case 221: shift = 224; break;
        case 222: shift = 166; break;
        case 223: shift = 205; break;
        case 224: shift = 34; break;
        case 225: shift = 201; break;
        case 226: shift = 167; break;
        case 227: shift = 163; break;
        case 228: shift = 99; break;
        case 229: shift = 221; break;
        case 230: shift = 228; break;
        case 231: shift = 245; break;
        case 232: shift = 230; break;
        case 233: shift = 243; break;
        case 234: shift = 216; break;
        case 235: shift = 203; break;
        case 236: shift = 114; break;
        case 237: shift = 198; break;
        case 238: shift = 45; break;
        case 239: shift = 126; break;
        case 240: shift = 78; break;
        case 241: shift = 154; break;
        case 242: shift = 131; break;
        case 243: shift = 51; break;
        case 244: shift = 249; break;
        case 245: shift = 9; break;
        case 246: shift = 193; break;
        case 247: shift = 170; break;
        case 248: shift = 242; break;
        case 249: shift = 89; break;
        case 250: shift = 104; break;
        case 251: shift = 18; break;
        case 252: shift = 248; break;
        case 253: shift = 191; break;
        case 254: shift = 141; break;
        default: shift = 187; break;
      }
      // Two running keys come from seed XOR key: its low byte and its next byte, each minus the
      // shift and wrapped into 0 to 255. For a low byte of 10 and a shift of 30, 10 - 30 = -20
      // becomes 236.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys. After each char, its key is rotated right by
      // three bits within a byte and mixed with the char just decoded, so each char depends on the
      // earlier ones of the same parity; a key of 16 rotates to 2 before that XOR.
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
        } else {
          chars[j] = (char) (chars[j] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
        }
      }
      // Interning lets equal decoded strings share one instance.
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at each call site and erased at runtime, so checked
    // exceptions pass through without being declared or wrapped. The RuntimeException return type
    // only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  // Fills the encrypted string table from two length-prefixed sources
  static {
    // Each source is read as chunks: a length char, then that many chars. Each char is XORed with
    // the source's xorKey and a mask that cycles through seven values by position, and the result
    // is interned into the next table slot.
    String[] table = new String[8];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The first chunk's length is set here instead of read from the data; each later length is the
    // char right after the previous chunk.
    char chunkLength = '\f';
    int pos = -1;
    int xorKey = 64;
    boolean secondSource = false;
    while (true) {
      // pos starts at -1 so this step lands on the first chunk; after a chunk, pos points at the
      // next length char and this step moves past it.
      pos++;
      char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
      int j = 0;
      do {
        int mask;
        switch (j % 7) {
          case 0:
            mask = 7;
            break;
          case 1:
            mask = 70;
            break;
          case 2:
            mask = 95;
            break;
          case 3:
            mask = 119;
            break;
          case 4:
            mask = 64;
            break;
          case 5:
            mask = 10;
            break;
          default:
            mask = 57;
            break;
        }
        // With xorKey 64, position 8 gives j % 7 = 1 and mask 70, so that char is XORed with 64 ^
        // 70 = 6.
        chars[j] = (char) (chars[j] ^ (xorKey ^ mask));
        j++;
      } while (j < chars.length);
      table[count++] = new String(chars).intern();
      pos += chunkLength;
      if (pos < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      // Once the second source runs out the loop ends; after the first, it starts over on the
      // second source with a first length of 18 and xorKey 109.
      if (secondSource) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0012';
      pos = -1;
      xorKey = 109;
      secondSource = true;
    }
    encryptedStrings = table;
    // The cache has the same eight entries as the table, so a slot refers to the same string in
    // both.
    decryptedStrings = new String[8];
  }
}

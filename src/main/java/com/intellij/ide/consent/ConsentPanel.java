package com.intellij.ide.consent;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.dialog.StatusPanel;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.jetbrains.beans.ConfigEntry;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {

  private static final Logger LOG = Logger.getInstance(ConsentPanel.class);

  private final AiTermsFlags host;
  private final String key;
  private final Runnable callback;
  private AsyncTaskHandler model;
  private ViewState view;
  private final @Nullable ConsentComponent binding;
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  // Unpacks the string table read by decode().
  static {
    String[] strings = new String[39];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    int chunkLength = '\r';
    int position = -1;
    int seed = 121;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 42;
            break;
          case 1:
            mask = 7;
            break;
          case 2:
            mask = 123;
            break;
          case 3:
            mask = 3;
            break;
          case 4:
            mask = 37;
            break;
          case 5:
            mask = 103;
            break;
          default:
            mask = 28;
            break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      seed = 76;
      lastBlock = true;
    }
    ENCODED_STRINGS = strings;
    DECODED_STRINGS = new String[39];
  }

  public ConsentPanel(@NotNull AiTermsFlags host,
                      @NotNull long salt,
                      @NotNull Runnable callback,
                      @NotNull @NlsSafe ComparatorHolder type,
                      @NotNull @NlsSafe String key) {
    long consentSalt = salt ^ 0x66192004b367L;
    long bindingSalt = salt ^ 0x1cae93950582L;
    long listenerSalt = salt ^ 0x79ebe1451c36L;
    long layoutSalt = salt ^ 0x4eded238da80L;
    int layoutHigh = (int) (layoutSalt >>> 48);
    int layoutMiddle = (int) (layoutSalt << 16 >>> 32);
    int layoutLow = (int) (layoutSalt << 48 >>> 48);
    this.key = key;
    this.host = host;
    this.callback = callback;
    try {
      Consent document;
      if (type == (ComparatorHolder) ReflectionHelper.field(4247755822515737969L, salt).get(null)) {
        document = null;
      }
      else {
        Object[] consentArgs = ReflectionHelper.args(consentSalt);
        Method consentGetter = ReflectionHelper.method(4264100022028794224L, salt);
        try {
          document = (Consent) consentGetter.invoke(null, consentArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      this.binding = document == null ?
                     null :
                     new ConsentComponent(bindingSalt, document);
      Object listenerOwner = ReflectionHelper.field(4249565631243694247L, salt).get(this);
      Object[] listenerArgs = ReflectionHelper.args(new ConsentListener(this), listenerSalt);
      Method addListener = ReflectionHelper.method(4264271768487494568L, salt);
      try {
        addListener.invoke(listenerOwner, listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] layoutArgs = ReflectionHelper.args((char) layoutHigh, layoutMiddle, type, (char) layoutLow);
      Method buildLayout = ReflectionHelper.method(4247842316334156713L, salt);
      try {
        buildLayout.invoke(this, layoutArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      setBackground(JBColor.background());
      Object[] hostArgs = ReflectionHelper.args(new HostListener(this), listenerSalt);
      Method addHostListener = ReflectionHelper.method(4264271768487494568L, salt);
      try {
        addHostListener.invoke(host, hostArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void dispose() {
    try {
      long salt = 117927460903106L;
      long checkSalt = salt ^ 0x53d26208cce8L;
      long releaseSalt = salt ^ 0x3def424a4da8L;
      long cancelSalt = salt ^ 0x3def424a4da8L;
      Object[] checkArgs = ReflectionHelper.args(checkSalt, ReflectionHelper.field(-7244766406600738362L, salt).get(this));
      Method check = ReflectionHelper.method(-7244219045906616094L, salt);
      boolean active;
      try {
        active = (Boolean) check.invoke(null, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (active) {
        Object task = ReflectionHelper.field(-7244766406600738362L, salt).get(this);
        Object[] releaseArgs = ReflectionHelper.args(releaseSalt);
        Method release = ReflectionHelper.method(-7244844906410632271L, salt);
        try {
          release.invoke(task, releaseArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      AsyncTaskHandler handler = (AsyncTaskHandler) ReflectionHelper.field(-7244315183301194094L, salt).get(this);
      Object[] handlerCheckArgs = ReflectionHelper.args(checkSalt, handler);
      Method handlerCheck = ReflectionHelper.method(-7244219045906616094L, salt);
      try {
        active = (Boolean) handlerCheck.invoke(null, handlerCheckArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!active) {
        return;
      }
      handler = (AsyncTaskHandler) ReflectionHelper.field(-7244315183301194094L, salt).get(this);
      Object[] cancelArgs = ReflectionHelper.args(cancelSalt);
      Method cancel = ReflectionHelper.method(-7241833612869848270L, salt);
      try {
        cancel.invoke(handler, cancelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void buildLayout(char saltHigh, int saltMiddle, ComparatorHolder type, char saltLow) {
    try {
      long salt = (long) saltHigh << 48 | (long) saltMiddle << 32 >>> 16 | (long) saltLow << 48 >>> 48;
      long headerSalt = salt ^ 0x251d33a8a289L;
      long titleSalt = salt ^ 0x44dbd42dc53fL;
      long stateSalt = salt ^ 0x39fde9f0f0fL;
      long firstCardSalt = salt ^ 0x4cf1bd8c9f3fL;
      int firstCardHigh = (int) (firstCardSalt >>> 48);
      int firstCardMiddle = (int) (firstCardSalt << 16 >>> 32);
      int firstCardLow = (int) (firstCardSalt << 48 >>> 48);
      long secondCardSalt = salt ^ 0x118d81a4dacdL;
      long thirdCardSalt = salt ^ 0x758ac38dc570L;
      long cardNameSalt = salt ^ 0x5427ee9b2909L;
      long modeSalt = salt ^ 0x3735337dc6b6L;

      this.setLayout(new GridBagLayout());
      var cc = new GridBagConstraints();

      cc.gridx = 0;
      cc.gridy = 0;
      cc.fill = GridBagConstraints.NONE;
      cc.anchor = GridBagConstraints.CENTER;
      cc.weightx = 1.0;
      cc.insets = JBInsets.emptyInsets();

      cc.fill = GridBagConstraints.HORIZONTAL;

      Object[] headerArgs = ReflectionHelper.args(headerSalt);
      Method headerFactory = ReflectionHelper.method(-2272201663505842902L, salt);
      JComponent titlePanel;
      try {
        titlePanel = (JComponent) headerFactory.invoke(this, headerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.add(titlePanel, cc);

      cc.fill = GridBagConstraints.NONE;

      final var appIcon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      final Icon successIcon = AllIcons.General.SuccessLogin;
      final var icon = new JLabel();
      if (appIcon != null) {
        cc.gridy++;
        cc.insets = JBUI.insetsBottom(24);
        icon.setIcon(appIcon);
        this.add(icon, cc);
      }
      cc.gridy++;
      cc.insets = JBInsets.emptyInsets();

      Object[] titleArgs = ReflectionHelper.args(ReflectionHelper.field(-2272526681779693893L, salt).get(this), titleSalt);
      Method titleGetter = ReflectionHelper.method(-2272085321890486027L, salt);
      String fetchedTitle;
      try {
        fetchedTitle = (String) titleGetter.invoke(type, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      @Nls final var title = fetchedTitle;
      final var titleLabel = new JLabel(title);
      titleLabel.setFont(JBFont.h1());
      this.add(titleLabel, cc);

      Object stateSource = ReflectionHelper.field(-2271727688949044697L, salt).get(this);
      Object[] stateArgs = ReflectionHelper.args(stateSalt, (StateListener) state -> {
        try {
          long lambdaSalt = 74708733077827L;
          icon.setIcon(state == (PanelState) ReflectionHelper.field(3153869576881264744L, lambdaSalt).get(null) ? successIcon : appIcon);
          titleLabel.setText(state == (PanelState) ReflectionHelper.field(3153869576881264744L, lambdaSalt).get(null)
                             ? IdeBundle.message(decode(-2071954560 - -28844, 2071954560 - 3388, (int) lambdaSalt),
                                                 new Object[]{(String) ReflectionHelper.field(3096861967939820599L, lambdaSalt).get(this)})
                             : title);
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method addStateListener = ReflectionHelper.method(-2183123576879799611L, salt);
      try {
        addStateListener.invoke(stateSource, stateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] firstCardArgs = ReflectionHelper.args((char) firstCardHigh, firstCardMiddle, (char) firstCardLow);
      Method firstCardFactory = ReflectionHelper.method(-2272613060374011161L, salt);
      JComponent firstCard;
      try {
        firstCard = (JComponent) firstCardFactory.invoke(this, firstCardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondCardArgs = ReflectionHelper.args(secondCardSalt);
      Method secondCardFactory = ReflectionHelper.method(-2272405420843908205L, salt);
      JComponent secondCard;
      try {
        secondCard = (JComponent) secondCardFactory.invoke(this, secondCardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdCardArgs = ReflectionHelper.args(thirdCardSalt);
      Method thirdCardFactory = ReflectionHelper.method(-2272439388161882095L, salt);
      JComponent thirdCard;
      try {
        thirdCard = (JComponent) thirdCardFactory.invoke(this, thirdCardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      final var decoratorCard = new CardLayout();
      final var decoratorPanel = new JPanel(decoratorCard);
      decoratorPanel.setOpaque(false);
      decoratorPanel.add(((PanelState) ReflectionHelper.field(-2213508081452814519L, salt).get(null)).name(), firstCard);
      decoratorPanel.add(((PanelState) ReflectionHelper.field(-2213284869788691740L, salt).get(null)).name(), secondCard);
      decoratorPanel.add(decode(1007928300 + 25292, 1007928300 + (char) -22143, (int) salt), thirdCard);
      Object[] cardNameArgs = ReflectionHelper.args(ReflectionHelper.field(-2271727688949044697L, salt).get(this), cardNameSalt);
      Method cardNameGetter = ReflectionHelper.method(-2272830496656001930L, salt);
      String cardName;
      try {
        cardName = (String) cardNameGetter.invoke(type, cardNameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      decoratorCard.show(decoratorPanel, cardName);
      if (type == (ComparatorHolder) ReflectionHelper.field(-2184534282247647296L, salt).get(null)) {
        Object modeSource = ReflectionHelper.field(-2271727688949044697L, salt).get(this);
        Object[] modeArgs = ReflectionHelper.args(new ModeListener(this), modeSalt);
        Method addModeListener = ReflectionHelper.method(-2184823843484051160L, salt);
        try {
          addModeListener.invoke(modeSource, modeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      else {
        final var handler = new CardSwitcher(this, decoratorCard, decoratorPanel);
        Object modeSource = ReflectionHelper.field(-2271727688949044697L, salt).get(this);
        Object[] modeArgs = ReflectionHelper.args(handler, modeSalt);
        Method addModeListener = ReflectionHelper.method(-2184823843484051160L, salt);
        try {
          addModeListener.invoke(modeSource, modeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object handlerSource = ReflectionHelper.field(-2271727688949044697L, salt).get(this);
        Object[] handlerArgs = ReflectionHelper.args(stateSalt, handler);
        Method addHandler = ReflectionHelper.method(-2183123576879799611L, salt);
        try {
          addHandler.invoke(handlerSource, handlerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      cc.gridy++;
      cc.fill = GridBagConstraints.BOTH;
      cc.weighty = 1.0;
      this.add(decoratorPanel, cc);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private JComponent createLinkPanel(long salt) {
    try {
      long listenerSalt = salt ^ 0x122800d5643fL;
      var rowPanel = JBBox.createHorizontalBox();
      rowPanel.setMinimumSize(new Dimension(0, 75));
      rowPanel.setPreferredSize(new Dimension(0, 75));
      rowPanel.setOpaque(false);
      var tryAnotherAccount = new ActionLink(IdeBundle.message(decode(263974980 + (char) -27668, -263974980 + -(char) -4661, (int) salt),
                                                               new Object[0]), event -> {
        try {
          long lambdaSalt = 35812266352847L;
          long checkSalt = lambdaSalt ^ 0x1801730874e5L;
          long actionSalt = lambdaSalt ^ 0x763c534af5a5L;
          AsyncTaskHandler handler = (AsyncTaskHandler) ReflectionHelper.field(2556441956118804127L, lambdaSalt).get(this);
          Object[] checkArgs = ReflectionHelper.args(checkSalt, handler);
          Method check = ReflectionHelper.method(2556381009345857775L, lambdaSalt);
          boolean active;
          try {
            active = (Boolean) check.invoke(null, checkArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!active) {
            return;
          }
          handler = (AsyncTaskHandler) ReflectionHelper.field(2556441956118804127L, lambdaSalt).get(this);
          Object[] actionArgs = ReflectionHelper.args(actionSalt);
          Method action = ReflectionHelper.method(2554276981821147967L, lambdaSalt);
          try {
            action.invoke(handler, actionArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      tryAnotherAccount.setVisible(false);
      tryAnotherAccount.setBorder(JBUI.Borders.empty(12));
      tryAnotherAccount.setAlignmentX(0.0F);
      tryAnotherAccount.setAlignmentY(0.0F);
      Object listenerOwner = ReflectionHelper.field(4823380140890081454L, salt).get(this);
      Object[] listenerArgs = ReflectionHelper.args(new LinkVisibilityUpdater(this, tryAnotherAccount), listenerSalt);
      Method addListener = ReflectionHelper.method(4838228670310841249L, salt);
      try {
        addListener.invoke(listenerOwner, listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      rowPanel.add(tryAnotherAccount);

      return rowPanel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private JComponent createButtonPanel(long salt) {
    try {
      long buttonSalt = salt ^ 0x2d8c8c61cefcL;
      long statusSalt = salt ^ 0x75e23b4bbe30L;
      JButton continueButton;
      var buttonPanel = new JPanel(new GridBagLayout());
      buttonPanel.setOpaque(false);
      var cc = new GridBagConstraints();
      cc.gridx = 0;
      cc.gridy = 0;
      cc.fill = GridBagConstraints.NONE;
      cc.anchor = GridBagConstraints.CENTER;
      cc.weightx = 1.0;
      cc.insets = JBUI.insetsTop(22);
      if ((ConsentComponent) ReflectionHelper.field(4231397023172370891L, salt).get(this) != null) {
        buttonPanel.add((ConsentComponent) ReflectionHelper.field(4231397023172370891L, salt).get(this), cc);
      }
      else {
        buttonPanel.add(Box.createVerticalStrut(40), cc);
      }
      cc.gridy++;
      cc.insets = JBUI.insetsTop(26);
      Object[] buttonArgs = ReflectionHelper.args(
        IdeBundle.message(decode(-1112522160 - -(char) -17881, -1112522160 - -(char) -17776, (int) salt), new Object[0]),
        (ActionListener) event -> {
          try {
            long lambdaSalt = 29478318234308L;
            long callbackSalt = lambdaSalt ^ 0x53b61d6792bfL;
            Object[] callbackArgs = ReflectionHelper.args((char) (int) (callbackSalt >>> 48), (int) (callbackSalt << 16 >>> 32),
                                                          (char) (int) (callbackSalt << 48 >>> 48));
            Method runCallback = ReflectionHelper.method(-2775538475409105802L, lambdaSalt);
            try {
              runCallback.invoke(this, callbackArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, buttonSalt);
      Method buttonFactory = ReflectionHelper.method(4231176184590447038L, salt);
      try {
        continueButton = (JButton) buttonFactory.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      continueButton.setPreferredSize(new JBDimension(121, 38));
      continueButton.setMinimumSize(new JBDimension(121, 38));
      buttonPanel.add(continueButton, cc);

      cc.gridy++;
      cc.weighty = 1.0;
      cc.insets = JBInsets.emptyInsets();
      buttonPanel.add(Box.createGlue(), cc);

      cc.gridy++;
      cc.weighty = 0.0;
      cc.anchor = GridBagConstraints.WEST;
      cc.insets = JBUI.insets(0, 20, 20, 0);
      var statusPanel = new StatusPanel(statusSalt, (AiTermsFlags) ReflectionHelper.field(4230043601710690538L, salt).get(this));
      statusPanel.setOpaque(false);
      buttonPanel.add(statusPanel, cc);

      return buttonPanel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  void runCallback(char saltHigh, int saltMiddle, char saltLow) {
    try {
      long salt = (long) saltHigh << 48 | (long) saltMiddle << 32 >>> 16 | (long) saltLow << 48 >>> 48;
      long updateSalt = salt ^ 0x3f0d74124dd2L;
      int updateHigh = (int) (updateSalt >>> 48);
      int updateMiddle = (int) (updateSalt << 16 >>> 32);
      int updateLow = (int) (updateSalt << 48 >>> 48);
      if ((ConsentComponent) ReflectionHelper.field(5458913201554116786L, salt).get(this) != null) {
        Object component = ReflectionHelper.field(5458913201554116786L, salt).get(this);
        Object[] updateArgs = ReflectionHelper.args((char) updateHigh, updateMiddle, (char) updateLow);
        Method update = ReflectionHelper.method(5458600877485527423L, salt);
        try {
          update.invoke(component, updateArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ((Runnable) ReflectionHelper.field(5458527395669839680L, salt).get(this)).run();
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private JComponent createEditorPanel(long salt) {
    try {
      long buttonSalt = salt ^ 0x498bce48d141L;
      long listenerSalt = salt ^ 0x42bff0f003c6L;
      final var editorPanel = new JPanel(new GridBagLayout());
      editorPanel.setOpaque(false);
      final var builder = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.BOTH).setDefaultWeightX(1.0d).setDefaultInsets(JBInsets.emptyInsets());
      final var textPane = new JEditorPane();
      textPane.setEditable(false);
      textPane.setContentType(decode(-6684570 - 7323, 6684570 + 7246, (int) salt));
      textPane.setOpaque(false);
      textPane.addHyperlinkListener(new PolicyLinkListener(this, textPane));
      textPane.setAlignmentX(0.5f);
      final var controlField = new JBTextField();
      Object[] setupArgs = ReflectionHelper.args(controlField);
      Method setup = ReflectionHelper.method(2667794444134035636L, salt);
      try {
        setup.invoke(null, setupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      controlField.setAlignmentX(0.5F);
      controlField.getEmptyText().setText(IdeBundle.message(decode(-6684570 - 7322, -6684570 - 26005, (int) salt), new Object[0]));
      controlField.setOpaque(false);
      controlField.addKeyListener(new FieldKeyListener(this, controlField));
      controlField.getDocument().addDocumentListener(new FieldDocumentListener(this, controlField));
      Object[] buttonArgs = ReflectionHelper.args(
        IdeBundle.message(decode(-6684570 - 7321, -6684570 - 11320, (int) salt), new Object[0]),
        (ActionListener) event -> {
          try {
            long lambdaSalt = 89503097535656L;
            Object[] submitArgs = ReflectionHelper.args(controlField, lambdaSalt ^ 0x6407c9e16020L);
            Method submit = ReflectionHelper.method(-4677191142707225631L, lambdaSalt);
            try {
              submit.invoke(this, submitArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, buttonSalt);
      Method buttonFactory = ReflectionHelper.method(2667622283227573763L, salt);
      JButton button;
      try {
        button = (JButton) buttonFactory.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      button.setPreferredSize(new JBDimension(121, 38));
      button.setMinimumSize(new JBDimension(121, 38));

      Object editorSource = ReflectionHelper.field(2668741465798618967L, salt).get(this);
      Object[] editorArgs = ReflectionHelper.args(new EditorUpdater(this, textPane, controlField, button), listenerSalt);
      Method addEditorListener = ReflectionHelper.method(2656428616134007896L, salt);
      try {
        addEditorListener.invoke(editorSource, editorArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object fieldSource = ReflectionHelper.field(2668741465798618967L, salt).get(this);
      Object[] fieldArgs = ReflectionHelper.args(new FieldUpdater(this, controlField), listenerSalt);
      Method addFieldListener = ReflectionHelper.method(2656428616134007896L, salt);
      try {
        addFieldListener.invoke(fieldSource, fieldArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      editorPanel.add(textPane, builder.nextLine().next().insets(20, 120, 0, 120));
      editorPanel.add(controlField, builder.nextLine().next().insets(22, 150, 0, 150));
      editorPanel.add(button, builder.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
      editorPanel.add(Box.createVerticalGlue(), builder.nextLine().next().weighty(1.0));
      return editorPanel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void submitText(JTextComponent field, long salt) {
    try {
      long checkSalt = salt ^ 0xdf39bd688a2L;
      long warningSalt = salt ^ 0x4b2b8e6711c9L;
      long textSalt = salt ^ 0x6b9012c36c16L;
      long serviceSalt = salt ^ 0x7e0cbbd47ea1L;
      long resultSalt = salt ^ 0x701e406f150L;
      int resultHigh = (int) (resultSalt >>> 48);
      int resultMiddle = (int) (resultSalt << 16 >>> 32);
      int resultLow = (int) (resultSalt << 48 >>> 48);
      AsyncTaskHandler handler = (AsyncTaskHandler) ReflectionHelper.field(-2360629917193647400L, salt).get(this);
      Object[] checkArgs = ReflectionHelper.args(checkSalt, handler);
      Method check = ReflectionHelper.method(-2360727291471612760L, salt);
      boolean active;
      try {
        active = (Boolean) check.invoke(null, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!active) {
        Object[] warningArgs = ReflectionHelper.args(field, warningSalt,
                                                     IdeBundle.message(decode(642505140 - (char) -16453, 642505140 - 25960, (int) salt),
                                                                       new Object[0]));
        Method warn = ReflectionHelper.method(-2360588677711990894L, salt);
        try {
          warn.invoke(null, warningArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }
      handler = (AsyncTaskHandler) ReflectionHelper.field(-2360629917193647400L, salt).get(this);
      Object[] textArgs = ReflectionHelper.args(textSalt, field.getText().trim());
      Method sendText = ReflectionHelper.method(-2360511361628821712L, salt);
      try {
        sendText.invoke(handler, textArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] serviceArgs = ReflectionHelper.args(serviceSalt);
      Method serviceGetter = ReflectionHelper.method(-2512727389540973723L, salt);
      Object service;
      try {
        service = serviceGetter.invoke(null, serviceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] resultArgs = ReflectionHelper.args((char) resultHigh, resultMiddle, (char) resultLow);
      Method report = ReflectionHelper.method(-2360386913322248459L, salt);
      try {
        report.invoke(service, resultArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void putClientProperties(JComponent textComponent, @Nls @Nullable long salt, @Nls @Nullable String text) {
    String propertyKey = decode(-1473488940 - 20387, -1473488940 - 21524, (int) salt);
    String propertyValue = text != null ?
                           decode(-1473488940 - 20374, 1473488940 + 10471, (int) salt) :
                           null;
    textComponent.putClientProperty(propertyKey, propertyValue);
    textComponent.putClientProperty(decode(-1473488940 - 20373, 1473488940 - 3141, (int) salt), text);
  }

  private JComponent createLinksPanel(char saltHigh, int saltMiddle, char saltLow) {
    try {
      long salt = (long) saltHigh << 48 | (long) saltMiddle << 32 >>> 16 | (long) saltLow << 48 >>> 48;
      long headerSalt = salt ^ 0x2eb9f5190c16L;
      long listenerSalt = salt ^ 0x7bc48ef15989L;
      final var panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      final var builder = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.NONE).setDefaultWeightX(0, 1.0).setDefaultWeightX(1, 0.0).setDefaultWeightX(2, 1.0).setDefaultWeightY(0.0);
      Object[] headerArgs = ReflectionHelper.args(headerSalt);
      Method headerFactory = ReflectionHelper.method(9171716446734441383L, salt);
      JComponent titlePanel;
      try {
        titlePanel = (JComponent) headerFactory.invoke(this, headerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final var disclaimerLabel = new JLabel(IdeBundle.message(decode(-2120712600 - -15141, 2120712600 - 18726, (int) salt), new Object[0]));
      disclaimerLabel.setForeground((Color) ReflectionHelper.field(9171617238633445810L, salt).get(null));
      final var agreementLink = new ActionLink(IdeBundle.message(decode(-2120712600 - -15140, 2120712600 - 23997, (int) salt), new Object[0]), event -> {
        try {
          long lambdaSalt = 53685286011102L;
          ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
          Object[] taskArgs = ReflectionHelper.args((Runnable) () -> {
            try {
              long taskSalt = 93935654049643L;
              long addressSalt = taskSalt ^ 0x1985582556ebL;
              int addressHigh = (int) (addressSalt >>> 48);
              int addressMiddle = (int) (addressSalt << 16 >>> 32);
              int addressLow = (int) (addressSalt << 48 >>> 48);
              try {
                Object[] addressArgs = ReflectionHelper.args((char) addressHigh, addressMiddle, (char) addressLow);
                Method addressGetter = ReflectionHelper.method(-7642183321660931179L, taskSalt);
                String address;
                try {
                  address = (String) addressGetter.invoke(null, addressArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                BrowserUtil.browse(address);
              }
              catch (IOException err) {
                ((Logger) ReflectionHelper.field(-7722167873420869114L, taskSalt).get(null))
                  .error(decode(-424273590 + -(char) -14529, -424273590 + -(char) -9482, (int) taskSalt), err);
              }
            }
            catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
          Method submit = ReflectionHelper.method(120726500412103422L, lambdaSalt);
          try {
            submit.invoke(appExecutorService, taskArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });

      final var privacyPolicyLink = new ActionLink(IdeBundle.message(decode(-2120712600 - -15139, -2120712600 - -11438, (int) salt), new Object[0]),
                                                   event -> BrowserUtil.browse(decode(-821153550 - -11730, -821153550 - 7833, (int) 106103693220773L)));

      final var loginLabel = new JLabel(IdeBundle.message(decode(-2120712600 - -15138, 2120712600 - 26660, (int) salt), new Object[0]),
                                        AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      final var logoutButton = new ActionLink(IdeBundle.message(decode(-2120712600 - -15137, -2120712600 - -32546, (int) salt), new Object[0]), event -> {
        try {
          long lambdaSalt = 56240736892168L;
          long checkSalt = lambdaSalt ^ 0xbb5d346a122L;
          long releaseSalt = lambdaSalt ^ 0x6588f3042062L;
          long serviceSalt = lambdaSalt ^ 0x784af3445721L;
          long logoutSalt = lambdaSalt ^ 0x38353640e148L;
          long stateSalt = lambdaSalt ^ 0x228deadae7e3L;
          Object[] checkArgs = ReflectionHelper.args(checkSalt, ReflectionHelper.field(-666757930578652148L, lambdaSalt).get(this));
          Method check = ReflectionHelper.method(-667371330960384728L, lambdaSalt);
          boolean active;
          try {
            active = (Boolean) check.invoke(null, checkArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (active) {
            Object task = ReflectionHelper.field(-666757930578652148L, lambdaSalt).get(this);
            Object[] releaseArgs = ReflectionHelper.args(releaseSalt);
            Method release = ReflectionHelper.method(-666678331527727493L, lambdaSalt);
            try {
              release.invoke(task, releaseArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] serviceArgs = ReflectionHelper.args(serviceSalt);
          Method serviceGetter = ReflectionHelper.method(-819380774610130203L, lambdaSalt);
          Object service;
          try {
            service = serviceGetter.invoke(null, serviceArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] logoutArgs = ReflectionHelper.args(logoutSalt);
          Method logout = ReflectionHelper.method(-607825432511461122L, lambdaSalt);
          try {
            logout.invoke(service, logoutArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object stateTarget = ReflectionHelper.field(-666992410856063776L, lambdaSalt).get(this);
          Object[] stateArgs = ReflectionHelper.args(true, stateSalt, null);
          Method updateState = ReflectionHelper.method(-618711872768591236L, lambdaSalt);
          try {
            updateState.invoke(stateTarget, stateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      final var statusPanel = JBBox.createHorizontalBox();
      statusPanel.add(loginLabel);
      statusPanel.add(Box.createHorizontalStrut(5));
      statusPanel.add(logoutButton);
      statusPanel.setVisible(false);
      Object statusSource = ReflectionHelper.field(9171157613776827672L, salt).get(this);
      Object[] statusArgs = ReflectionHelper.args(new StatusBoxUpdater(this, statusPanel), listenerSalt);
      Method addStatusListener = ReflectionHelper.method(9120561910005679639L, salt);
      try {
        addStatusListener.invoke(statusSource, statusArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      final var prefixPanel = JBBox.createHorizontalBox();
      prefixPanel.add(disclaimerLabel);
      prefixPanel.add(Box.createHorizontalStrut(5));
      prefixPanel.add(agreementLink);
      prefixPanel.setBorder(JBUI.Borders.empty());

      panel.add(Box.createHorizontalGlue(), builder.nextLine().next());
      panel.add(titlePanel, builder.next().insets(JBUI.insetsTop(32)));
      panel.add(Box.createHorizontalGlue(), builder.next());
      panel.add(prefixPanel, builder.nextLine().next().coverLine(3).insetTop(22));
      panel.add(statusPanel, builder.nextLine().next().coverLine(3).insetTop(25));
      panel.add(Box.createVerticalGlue(), builder.nextLine().next().coverLine(3).weighty(1.0));
      panel.add(privacyPolicyLink, builder.nextLine().next().coverLine(3).insetBottom(16));

      return panel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static boolean isEnabledFor(long salt, @Nullable Dispatcher dispatcher) {
    try {
      long checkSalt = salt ^ 0x169216eb1e7cL;
      if (dispatcher == null) {
        return false;
      }
      Object[] checkArgs = ReflectionHelper.args(checkSalt);
      Method check = ReflectionHelper.method(6280342490784639611L, salt);
      boolean result;
      try {
        result = (Boolean) check.invoke(dispatcher, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return !result;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private @NotNull JComponent createListPanel(long salt) {
    try {
      long buttonSalt = salt ^ 0x5e4945508718L;
      long loadSalt = salt ^ 0x244a5838061eL;
      final var panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      panel.setBorder(JBUI.Borders.empty());
      final var builder = new GridBag().setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL)
                                       .setDefaultPaddingX(0).setDefaultInsets(JBUI.emptyInsets());
      Object[] buttonArgs = ReflectionHelper.args(
        IdeBundle.message(decode(1954646910 + 10784, -1954646910 - 7806, (int) salt), new Object[0]),
        (ActionListener) event -> {
          try {
            long lambdaSalt = 96559733519762L;
            Object[] handleArgs = ReflectionHelper.args(null, event, lambdaSalt ^ 0x2b912f0743c2L);
            Method handle = ReflectionHelper.method(-5319661901470603266L, lambdaSalt);
            try {
              handle.invoke(this, handleArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, buttonSalt);
      Method buttonFactory = ReflectionHelper.method(8312619719298021466L, salt);
      JButton loginButton;
      try {
        loginButton = (JButton) buttonFactory.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      loginButton.setPreferredSize(new JBDimension(230, 38));
      loginButton.setMinimumSize(new JBDimension(230, 38));
      panel.add(loginButton, builder.nextLine().next());
      Object[] loadArgs = ReflectionHelper.args(loadSalt, (Consumer<List>) list -> {
        try {
          long lambdaSalt = 112277875913642L;
          long separatorSalt = lambdaSalt ^ 0x7075a8ab9ceL;
          long boxSalt = lambdaSalt ^ 0x3f7f847d97f4L;
          Object[] emptyArgs = ReflectionHelper.noArgs();
          Method isEmpty = ReflectionHelper.method(-1004820563895541438L, lambdaSalt);
          boolean empty;
          try {
            empty = (Boolean) isEmpty.invoke(list, emptyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!empty) {
            Object[] separatorArgs = ReflectionHelper.args(separatorSalt);
            Method separatorFactory = ReflectionHelper.method(-1144495083496587773L, lambdaSalt);
            JComponent separator;
            try {
              separator = (JComponent) separatorFactory.invoke(null, separatorArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            panel.add(separator, builder.nextLine().next().insets(5, 0, 5, 0));
            Object[] boxArgs = ReflectionHelper.args(boxSalt);
            Method boxFactory = ReflectionHelper.method(-1144554010661961084L, lambdaSalt);
            JBBox createdBox;
            try {
              createdBox = (JBBox) boxFactory.invoke(null, boxArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            final JBBox providersBox = createdBox;
            list.forEach((Consumer<Pair>) pair -> {
              try {
                long pairSalt = 7009857032111L;
                long iconButtonSalt = pairSalt ^ 0x4990839a6887L;
                if (providersBox.getComponentCount() > 0) {
                  providersBox.add(Box.createHorizontalGlue());
                }
                Object[] iconButtonArgs = ReflectionHelper.args((ConfigEntry) pair.first, (Image) pair.second, iconButtonSalt);
                Method iconButtonFactory = ReflectionHelper.method(-3741982198454719299L, pairSalt);
                JComponent iconButton;
                try {
                  iconButton = (JComponent) iconButtonFactory.invoke(this, iconButtonArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                providersBox.add(iconButton);
              }
              catch (Throwable thrown) {
                throw rethrow(thrown);
              }
            });
            panel.add(providersBox, builder.nextLine().next());
            revalidate();
          }
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method load = ReflectionHelper.method(8312820621520725636L, salt);
      try {
        load.invoke(this, loadArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return panel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JBBox createBox(long salt) {
    return new ProvidersBox(0);
  }

  private JComponent createIconButton(ConfigEntry provider, Image image, long salt) {
    try {
      long nameSalt = salt ^ 0x1b95343adabfL;
      final JButton button = new IconButton(this);
      AccessibleContext accessibleContext = button.getAccessibleContext();
      Object[] nameArgs = ReflectionHelper.args(nameSalt);
      Method nameGetter = ReflectionHelper.method(-6611542312775030021L, salt);
      String name;
      try {
        name = (String) nameGetter.invoke(provider, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      accessibleContext.setAccessibleName(name);
      final Icon icon = image != null ? new ImageIcon(image) : AllIcons.General.NotificationWarning;
      button.setIcon(icon);
      button.setOpaque(false);
      button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      button.setContentAreaFilled(false);
      button.addActionListener(event -> {
        try {
          long lambdaSalt = 79084198205097L;
          Object[] handleArgs = ReflectionHelper.args(provider, event, lambdaSalt ^ 0x3bae061060f9L);
          Method handle = ReflectionHelper.method(-7703456020609284923L, lambdaSalt);
          try {
            handle.invoke(this, handleArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      var preferredSize = button.getPreferredSize();
      preferredSize.width = 30;
      button.setPreferredSize(preferredSize);
      return button;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void loadAsync(long salt, Consumer consumer) {
    try {
      long requestSalt = salt ^ 0x5f1c6584189dL;
      Object source = ReflectionHelper.field(8452822957606600464L, salt).get(this);
      Object[] requestArgs = ReflectionHelper.args(requestSalt);
      Method request = ReflectionHelper.method(8450023174511765966L, salt);
      Object pending;
      try {
        pending = request.invoke(source, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] timeoutArgs = ReflectionHelper.args(5000L, TimeUnit.MILLISECONDS);
      Method timeout = ReflectionHelper.method(8450126413703698509L, salt);
      Object timed;
      try {
        timed = timeout.invoke(pending, timeoutArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = ReflectionHelper.args((Function<Throwable, List>) error -> {
        try {
          long lambdaSalt = 117441665781051L;
          Object[] emptyArgs = ReflectionHelper.noArgs();
          Method emptyList = ReflectionHelper.method(5519168770734038512L, lambdaSalt);
          try {
            return (List) emptyList.invoke(null, emptyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method fallback = ReflectionHelper.method(8450221386565224664L, salt);
      Object recovered;
      try {
        recovered = fallback.invoke(timed, fallbackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = ReflectionHelper.args((Function<List, List>) list -> ContainerUtil.map(list,
                                                 entry -> toIconPair((ConfigEntry) entry)), AppExecutorUtil.getAppExecutorService());
      Method mapAsync = ReflectionHelper.method(8450231608007768719L, salt);
      Object mapped;
      try {
        mapped = mapAsync.invoke(recovered, mapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] acceptArgs = ReflectionHelper.args(consumer, EdtExecutorService.getInstance());
      Method accept = ReflectionHelper.method(8379249208056129143L, salt);
      try {
        accept.invoke(mapped, acceptArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Image loadIcon(ConfigEntry entry, char saltHigh, int saltMiddle, char saltLow) {
    try {
      long salt = (long) saltHigh << 48 | (long) saltMiddle << 32 >>> 16 | (long) saltLow << 48 >>> 48;
      long darkSalt = salt ^ 0x62b4da19344bL;
      long lightSalt = salt ^ 0x29d67321c750L;
      final var isDarkTheme = !JBColor.isBright();
      String fetchedPath;
      if (isDarkTheme) {
        Object[] pathArgs = ReflectionHelper.args(darkSalt);
        Method pathGetter = ReflectionHelper.method(4891676194344493169L, salt);
        try {
          fetchedPath = (String) pathGetter.invoke(entry, pathArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      else {
        Object[] pathArgs = ReflectionHelper.args(lightSalt);
        Method pathGetter = ReflectionHelper.method(4891691876328495599L, salt);
        try {
          fetchedPath = (String) pathGetter.invoke(entry, pathArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      final var iconPath = fetchedPath;

      try {
        if (iconPath.equals(decode(1262597310 + (char) -12076, -1262597310 + -(char) -7386, (int) salt))) {
          final var replacement = decode(1262597310 + (char) -12075, -1262728380 - -(char) -7420, (int) salt);
          return SVGLoader.load(new ByteArrayInputStream(replacement.getBytes(StandardCharsets.UTF_8)), 1.0f);
        }
        return SVGLoader.load(new URL(iconPath), 1.0f);
      }
      catch (IOException err) {
        ((Logger) ReflectionHelper.field(4849007705058645400L, salt).get(null))
          .warn(decode(1262597310 + (char) -12078, -1262597310 + -(char) -329, (int) salt) + iconPath, err);
      }
      catch (Exception err) {
        ((Logger) ReflectionHelper.field(4849007705058645400L, salt).get(null))
          .error(decode(1262597310 + (char) -12077, -1262728380 - -(char) -4471, (int) salt), err);
      }
      return null;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void handleEvent(ConfigEntry provider, ActionEvent event, long salt) {
    try {
      long selectSalt = salt ^ 0xfae97d417fcL;
      long nameSalt = salt ^ 0x63cca4f82001L;
      int nameHigh = (int) (nameSalt >>> 48);
      int nameMiddle = (int) (nameSalt << 16 >>> 32);
      int nameLow = (int) (nameSalt << 48 >>> 48);
      long serviceSalt = salt ^ 0x372f5dfa5479L;
      long logSalt = salt ^ 0x2ed5d2f35b7L;
      Object target = ReflectionHelper.field(-727873905763221576L, salt).get(this);
      Object[] selectArgs = ReflectionHelper.args(selectSalt, provider);
      Method select = ReflectionHelper.method(-808538905954932849L, salt);
      try {
        select.invoke(target, selectArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String name;
      if (provider == null) {
        name = decode(-1067171940 - -(char) -3177, -1067171940 - -(char) -3856, (int) salt);
      }
      else {
        Object[] nameArgs = ReflectionHelper.args((char) nameHigh, nameMiddle, (char) nameLow);
        Method nameGetter = ReflectionHelper.method(-769720122428793530L, salt);
        try {
          name = (String) nameGetter.invoke(provider, nameArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] serviceArgs = ReflectionHelper.args(serviceSalt);
      Method serviceGetter = ReflectionHelper.method(-578511464044025411L, salt);
      Object service;
      try {
        service = serviceGetter.invoke(null, serviceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ReflectionHelper.args(ReflectionHelper.field(-727657862981010797L, salt).get(null),
                                               ReflectionHelper.field(-727688531249810985L, salt).get(null), name,
                                               FusInputEvent.from(event), logSalt);
      Method log = ReflectionHelper.method(-808650737201710005L, salt);
      try {
        log.invoke(service, logArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JComponent createSeparator(long salt) {
    SeparatorWithText separator = new SeparatorWithText();
    separator.setCaption(IdeBundle.message(decode(530440290 - 20828, 530440290 - 20436, (int) salt), new Object[0]));
    separator.setCaptionCentered(true);
    separator.setFont(JBFont.regular());
    return separator;
  }

  private void showTooltip(
    @NotNull @Nls char saltHigh,
    @NotNull @Nls String text,
    int saltMiddle, @NotNull JComponent component, char saltLow) {
    try {
      long salt = (long) saltHigh << 48 | (long) saltMiddle << 32 >>> 16 | (long) saltLow << 48 >>> 48;

      final var viewport = new JPanel();

      viewport.add(new JLabel(text));
      viewport.setBackground(JBColor.background());
      viewport.setBorder(JBUI.Borders.customLine(JBColor.gray));

      Object[] popupArgs = ReflectionHelper.args(component, viewport);
      Method popupFactory = ReflectionHelper.method(-4287436819417318667L, salt);
      Popup popup;
      try {
        popup = (Popup) popupFactory.invoke(null, popupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      popup.show();
      new Alarm(this).addRequest(popup::hide, 3000);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Popup createPopup(JComponent component, JComponent viewport) {
    var size = viewport.getPreferredSize();
    int xOffset = component.getSize().width / 2 - size.width / 2;
    int yOffset = -size.height - 5;
    Point p = new Point(xOffset, yOffset);
    SwingUtilities.convertPointToScreen(p, component);

    Popup popup = PopupFactory.getSharedInstance().getPopup(component, viewport, p.x, p.y);
    return popup;
  }

  private static Pair toIconPair(ConfigEntry entry) {
    try {
      long salt = 102571176381058L;
      long iconSalt = salt ^ 0x73cc02350a77L;
      Object[] iconArgs = ReflectionHelper.args(entry, (char) (int) (iconSalt >>> 48), (int) (iconSalt << 16 >>> 32),
                                                (char) (int) (iconSalt << 48 >>> 48));
      Method iconLoader = ReflectionHelper.method(5277145960876646998L, salt);
      Image image;
      try {
        image = (Image) iconLoader.invoke(null, iconArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new Pair(entry, image);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Lazily decodes an entry of the packed string table.
  private static String decode(int id, int salt, int key) {
    int index = (id ^ key ^ 0xffffc577) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCODED_STRINGS[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 105; break;
        case 1: shift = 46; break;
        case 2: shift = 39; break;
        case 3: shift = 2; break;
        case 4: shift = 107; break;
        case 5: shift = 155; break;
        case 6: shift = 109; break;
        case 7: shift = 27; break;
        case 8: shift = 68; break;
        case 9: shift = 227; break;
        case 10: shift = 118; break;
        case 11: shift = 222; break;
        case 12: shift = 134; break;
        case 13: shift = 214; break;
        case 14: shift = 236; break;
        case 15: shift = 157; break;
        case 16: shift = 55; break;
        case 17: shift = 93; break;
        case 18: shift = 142; break;
        case 19: shift = 85; break;
        case 20: shift = 169; break;
        case 21: shift = 112; break;
        case 22: shift = 97; break;
        case 23: shift = 198; break;
        case 24: shift = 173; break;
        case 25: shift = 139; break;
        case 26: shift = 151; break;
        case 27: shift = 160; break;
        case 28: shift = 43; break;
        case 29: shift = 203; break;
        case 30: shift = 240; break;
        case 31: shift = 238; break;
        case 32: shift = 9; break;
        case 33: shift = 211; break;
        case 34: shift = 33; break;
        case 35: shift = 80; break;
        case 36: shift = 76; break;
        case 37: shift = 71; break;
        case 38: shift = 102; break;
        case 39: shift = 90; break;
        case 40: shift = 125; break;
        case 41: shift = 143; break;
        case 42: shift = 201; break;
        case 43: shift = 103; break;
        case 44: shift = 63; break;
        case 45: shift = 21; break;
        case 46: shift = 205; break;
        case 47: shift = 249; break;
        case 48: shift = 36; break;
        case 49: shift = 156; break;
        case 50: shift = 140; break;
        case 51: shift = 245; break;
        case 52: shift = 128; break;
        case 53: shift = 75; break;
        case 54: shift = 5; break;
        case 55: shift = 42; break;
        case 56: shift = 91; break;
        case 57: shift = 247; break;
        case 58: shift = 130; break;
        case 59: shift = 34; break;
        case 60: shift = 73; break;
        case 61: shift = 15; break;
        case 62: shift = 221; break;
        case 63: shift = 116; break;
        case 64: shift = 180; break;
        case 65: shift = 210; break;
        case 66: shift = 99; break;
        case 67: shift = 0; break;
        case 68: shift = 83; break;
        case 69: shift = 147; break;
        case 70: shift = 81; break;
        case 71: shift = 159; break;
        case 72: shift = 92; break;
        case 73: shift = 133; break;
        case 74: shift = 188; break;
        case 75: shift = 229; break;
        case 76: shift = 215; break;
        case 77: shift = 226; break;
        case 78: shift = 77; break;
        case 79: shift = 87; break;
        case 80: shift = 14; break;
        case 81: shift = 82; break;
        case 82: shift = 59; break;
        case 83: shift = 37; break;
        case 84: shift = 231; break;
        case 85: shift = 24; break;
        case 86: shift = 124; break;
        case 87: shift = 148; break;
        case 88: shift = 47; break;
        case 89: shift = 199; break;
        case 90: shift = 61; break;
        case 91: shift = 166; break;
        case 92: shift = 187; break;
        case 93: shift = 246; break;
        case 94: shift = 213; break;
        case 95: shift = 115; break;
        case 96: shift = 52; break;
        case 97: shift = 122; break;
        case 98: shift = 200; break;
        case 99: shift = 51; break;
        case 100: shift = 29; break;
        case 101: shift = 225; break;
        case 102: shift = 26; break;
        case 103: shift = 98; break;
        case 104: shift = 182; break;
        case 105: shift = 62; break;
        case 106: shift = 100; break;
        case 107: shift = 86; break;
        case 108: shift = 177; break;
        case 109: shift = 19; break;
        case 110: shift = 18; break;
        case 111: shift = 72; break;
        case 112: shift = 119; break;
        case 113: shift = 146; break;
        case 114: shift = 114; break;
        case 115: shift = 164; break;
        case 116: shift = 136; break;
        case 117: shift = 79; break;
        case 118: shift = 64; break;
        case 119: shift = 194; break;
        case 120: shift = 17; break;
        case 121: shift = 179; break;
        case 122: shift = 154; break;
        case 123: shift = 207; break;
        case 124: shift = 22; break;
        case 125: shift = 176; break;
        case 126: shift = 30; break;
        case 127: shift = 220; break;
        case 128: shift = 94; break;
        case 129: shift = 162; break;
        case 130: shift = 117; break;
        case 131: shift = 251; break;
        case 132: shift = 208; break;
        case 133: shift = 108; break;
        case 134: shift = 144; break;
        case 135: shift = 110; break;
        case 136: shift = 89; break;
        case 137: shift = 123; break;
        case 138: shift = 152; break;
        case 139: shift = 186; break;
        case 140: shift = 204; break;
        case 141: shift = 7; break;
        case 142: shift = 1; break;
        case 143: shift = 78; break;
        case 144: shift = 230; break;
        case 145: shift = 254; break;
        case 146: shift = 228; break;
        case 147: shift = 242; break;
        case 148: shift = 165; break;
        case 149: shift = 181; break;
        case 150: shift = 241; break;
        case 151: shift = 235; break;
        case 152: shift = 195; break;
        case 153: shift = 111; break;
        case 154: shift = 233; break;
        case 155: shift = 190; break;
        case 156: shift = 95; break;
        case 157: shift = 209; break;
        case 158: shift = 121; break;
        case 159: shift = 4; break;
        case 160: shift = 237; break;
        case 161: shift = 113; break;
        case 162: shift = 250; break;
        case 163: shift = 31; break;
        case 164: shift = 127; break;
        case 165: shift = 138; break;
        case 166: shift = 224; break;
        case 167: shift = 11; break;
        case 168: shift = 101; break;
        case 169: shift = 255; break;
        case 170: shift = 88; break;
        case 171: shift = 191; break;
        case 172: shift = 174; break;
        case 173: shift = 106; break;
        case 174: shift = 13; break;
        case 175: shift = 232; break;
        case 176: shift = 183; break;
        case 177: shift = 65; break;
        case 178: shift = 50; break;
        case 179: shift = 163; break;
        case 180: shift = 57; break;
        case 181: shift = 12; break;
        case 182: shift = 218; break;
        case 183: shift = 167; break;
        case 184: shift = 149; break;
        case 185: shift = 74; break;
        case 186: shift = 197; break;
        case 187: shift = 48; break;
        case 188: shift = 10; break;
        case 189: shift = 219; break;
        case 190: shift = 171; break;
        case 191: shift = 253; break;
        case 192: shift = 129; break;
        case 193: shift = 234; break;
        case 194: shift = 132; break;
        case 195: shift = 185; break;
        case 196: shift = 131; break;
        case 197: shift = 120; break;
        case 198: shift = 153; break;
        case 199: shift = 70; break;
        case 200: shift = 212; break;
        case 201: shift = 38; break;
        case 202: shift = 150; break;
        case 203: shift = 252; break;
        case 204: shift = 96; break;
        case 205: shift = 8; break;
        case 206: shift = 168; break;
        case 207: shift = 67; break;
        case 208: shift = 66; break;
        case 209: shift = 35; break;
        case 210: shift = 137; break;
        case 211: shift = 60; break;
        case 212: shift = 56; break;
        case 213: shift = 53; break;
        case 214: shift = 126; break;
        case 215: shift = 45; break;
        case 216: shift = 175; break;
        case 217: shift = 158; break;
        case 218: shift = 223; break;
        case 219: shift = 16; break;
        case 220: shift = 44; break;
        case 221: shift = 23; break;
        case 222: shift = 216; break;
        case 223: shift = 196; break;
        case 224: shift = 58; break;
        case 225: shift = 54; break;
        case 226: shift = 28; break;
        case 227: shift = 135; break;
        case 228: shift = 141; break;
        case 229: shift = 161; break;
        case 230: shift = 40; break;
        case 231: shift = 239; break;
        case 232: shift = 206; break;
        case 233: shift = 20; break;
        case 234: shift = 189; break;
        case 235: shift = 184; break;
        case 236: shift = 178; break;
        case 237: shift = 6; break;
        case 238: shift = 248; break;
        case 239: shift = 202; break;
        case 240: shift = 192; break;
        case 241: shift = 32; break;
        case 242: shift = 104; break;
        case 243: shift = 170; break;
        case 244: shift = 25; break;
        case 245: shift = 84; break;
        case 246: shift = 243; break;
        case 247: shift = 3; break;
        case 248: shift = 172; break;
        case 249: shift = 41; break;
        case 250: shift = 193; break;
        case 251: shift = 217; break;
        case 252: shift = 244; break;
        case 253: shift = 145; break;
        case 254: shift = 49; break;
        default: shift = 69; break;
      }
      int mixed = salt ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

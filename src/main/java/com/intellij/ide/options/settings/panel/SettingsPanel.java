package com.intellij.ide.options.settings.panel;

import com.intellij.ide.consent.CardType;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.ai.terms.OptionsModel;
import com.intellij.ide.ai.terms.PanelModel;
import com.intellij.ide.ai.terms.SettingsItem;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.SwingHelper;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Settings panel backed by an {@link OptionsModel}.
 */
class SettingsPanel extends AbstractBannerPanel<OptionsModel> {

  private JButton actionButton;

  // encoded string table and the cache of its decoded entries
  private static final String[] STRINGS;
  private static final String[] CACHE;

  static {
      String[] strings = new String[16];
      int count = decodeChunks("", '\u000f', 15, strings, 0);
      decodeChunks("", '\u0006', 61, strings, count);
      STRINGS = strings;
      CACHE = new String[16];
  }

  /**
   * Constructor
   *
   * @param optionsModel state of settings
   * @param key          call key
   */
  SettingsPanel(@NotNull OptionsModel optionsModel, long key) {
    super(key ^ 0x48a2d529772fL, optionsModel);
  }

  /**
   * Creates the main panel: a card area that follows the model's selected item and a row of buttons
   */
  @NotNull
  @Override
  JPanel createContentPanel(long key) {
      try {
          // values derived from the call key are passed on to the reflective calls
          long layoutKey = key ^ 0x15362a2bdd2eL;
          int layoutHigh = (int) (layoutKey >>> 48);
          int layoutMid = (int) (layoutKey << 16 >>> 32);
          int layoutLow = (int) (layoutKey << 48 >>> 48);
          long helpKey = key ^ 0x449f3571392aL;
          long messageKey = key ^ 0x6e0f9244b690L;
          int messageHigh = (int) (messageKey >>> 48);
          int messageMid = (int) (messageKey << 16 >>> 32);
          int messageLow = (int) (messageKey << 48 >>> 48);
          long buttonKey = key ^ 0x4f68479b14bbL;
          int buttonHigh = (int) (buttonKey >>> 48);
          int buttonMid = (int) (buttonKey << 16 >>> 32);
          int buttonLow = (int) (buttonKey << 48 >>> 48);
          long cardKey = key ^ 0xd46239b976L;
          long bindKey = key ^ 0xa73e3b173a0L;
          long listenerKey = key ^ 0x5366efdef400L;
          long secondButtonKey = key ^ 0x1d22bf3e8508L;
          long buttonRowKey = key ^ 0x13a95a0ef059L;
          long checkKey = key ^ 0x72794f62cc49L;
          long wrapKey = key ^ 0x5f2cfacaf128L;
          long layoutPanelKey = key ^ 0x2c3df2dce134L;
          long fallbackKey = key ^ 0x4c8c9cfcc87bL;
          int fallbackHigh = (int) (fallbackKey >>> 48);
          int fallbackMid = (int) (fallbackKey << 16 >>> 32);
          int fallbackLow = (int) (fallbackKey << 48 >>> 48);
          String[] flags = ControlFlags.get();
          JBPanel mainPanel = (JBPanel) invokeMethod(null,
                  ReflectionHelper.args((char) layoutHigh, layoutMid, new GridBagLayout(), (char) layoutLow),
                  ReflectionHelper.method(4727983173643863136L, key));
          GridBag bag = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST)
                                     .setDefaultWeightX(1.0);
          JPanel helpPanel = (JPanel) invokeMethod(this, ReflectionHelper.args(helpKey),
                  ReflectionHelper.method(4615296996041864988L, key));
          Object buttonText = invokeMethod(null,
                  ReflectionHelper.args((char) messageHigh, messageMid, (char) messageLow,
                          decrypt(-857591010 - 11316, -857591010 - 4877, (int) key), new Object[0]),
                  ReflectionHelper.method(4811301350137682529L, key));
          Object buttonDescription = invokeMethod(null,
                  ReflectionHelper.args((char) messageHigh, messageMid, (char) messageLow,
                          decrypt(-857591010 - 11315, 857591010 + 2736, (int) key), new Object[0]),
                  ReflectionHelper.method(4811301350137682529L, key));
          OptionsModel model = (OptionsModel) ReflectionHelper.field(4727855972990444905L, key).get(this);
          invokeMethod(null, ReflectionHelper.args(model), ReflectionHelper.method(4714945580599568561L, key));
          Object button = invokeMethod(this,
                  ReflectionHelper.args(buttonText, (char) buttonHigh, buttonMid, (char) buttonLow, buttonDescription,
                          (Supplier<CompletionStage>) () -> model.refresh()),
                  ReflectionHelper.method(5137518764105460405L, key));
          ReflectionHelper.field(4615398282844121789L, key).set(this, button);
          CardContentPanel cardPanel = new CardContentPanel(cardKey, this,
                  (OptionsModel) ReflectionHelper.field(4727855972990444905L, key).get(this));
          invokeMethod(null,
                  ReflectionHelper.args((OptionsModel) ReflectionHelper.field(4727855972990444905L, key).get(this),
                          ReflectionHelper.field(4615398282844121789L, key).get(this), bindKey),
                  ReflectionHelper.method(5143321661471422483L, key));
          JBPanel cardHolder = (JBPanel) invokeMethod(null,
                  ReflectionHelper.args((char) layoutHigh, layoutMid, new BorderLayout(), (char) layoutLow),
                  ReflectionHelper.method(4727983173643863136L, key));
          try {
              mainPanel.add(cardHolder, bag.nextLine());
              OptionsModel listenerModel = (OptionsModel) ReflectionHelper.field(4727855972990444905L, key).get(this);
              invokeMethod(listenerModel,
                      ReflectionHelper.args(ReflectionHelper.field(4720591262054990218L, key).get(null),
                              ReflectionHelper.field(4639331000282630962L, key).get(null), listenerKey,
                              (Consumer<Pair>) pair -> {
                                  try {
                                      long lambdaKey = 130690199027381L;
                                      long typeKey = lambdaKey ^ 0x362385c0b348L;
                                      // replace the shown card
                                      cardHolder.removeAll();
                                      SettingsItem item = (SettingsItem) pair.first;
                                      String[] itemFlags = ControlFlags.get();
                                      Boolean showHelp = (Boolean) pair.second;
                                      CardType type = (CardType) invokeMethod(item, ReflectionHelper.args(typeKey),
                                              ReflectionHelper.method(8935594510672037121L, lambdaKey));
                                      if (itemFlags == null) {
                                          return;
                                      }
                                      if (type != null) {
                                          JPanel content;
                                          if (type == (CardType) ReflectionHelper.field(8949495257804246942L, lambdaKey)
                                                                                 .get(null)) {
                                              content = cardPanel;
                                          } else {
                                              content = showHelp.booleanValue() ? helpPanel : null;
                                          }
                                          if (content != null) {
                                              cardHolder.add(content,
                                                      decrypt(-1360899810 - -(char) -5636, -1360899810 - -(char) -16471,
                                                              (int) lambdaKey));
                                          }
                                      }
                                      revalidate();
                                      repaint();
                                  } catch (Throwable t) {
                                      throw rethrow(t);
                                  }
                              }),
                      ReflectionHelper.method(4727743101647912600L, key));
              JComponent[] buttons = new JComponent[2];
              buttons[0] = (JButton) ReflectionHelper.field(4615398282844121789L, key).get(this);
              buttons[1] = (JButton) invokeMethod(this, ReflectionHelper.args(secondButtonKey),
                      ReflectionHelper.method(4612894056118871618L, key));
              JComponent buttonRow = (JComponent) invokeMethod(null, ReflectionHelper.args(buttonRowKey, buttons),
                      ReflectionHelper.method(4731978500149358465L, key));
              mainPanel.add(buttonRow, bag.nextLine().insetTop(22));
              mainPanel.add(Box.createVerticalGlue(), bag.nextLine().weighty(1.0).fillCell());
              Object owner = this;
              Object layoutModel = flags;
              if (key >= 0L) {
                  boolean wrap = false;
                  if (flags != null) {
                      OptionsModel checkModel = (OptionsModel) ReflectionHelper.field(4727855972990444905L, key).get(owner);
                      wrap = (Boolean) invokeMethod(checkModel, ReflectionHelper.args(checkKey),
                              ReflectionHelper.method(5143220365331547402L, key));
                  }
                  if (wrap) {
                      PanelModel panelModel = (PanelModel) ReflectionHelper.field(4727855972990444905L, key).get(this);
                      Object title = invokeMethod(null,
                              ReflectionHelper.args((char) messageHigh, messageMid, (char) messageLow,
                                      decrypt(-857591010 - 11318, -857591010 - -7537, (int) key), new Object[0]),
                              ReflectionHelper.method(4811301350137682529L, key));
                      Object description = invokeMethod(null,
                              ReflectionHelper.args((char) messageHigh, messageMid, (char) messageLow,
                                      decrypt(-857591010 - 11317, -857591010 - -11849, (int) key), new Object[0]),
                              ReflectionHelper.method(4811301350137682529L, key));
                      return (WrappedContentPanel) invokeMethod(this,
                              ReflectionHelper.args(panelModel, mainPanel, title, wrapKey, false, description, false, null,
                                      true),
                              ReflectionHelper.method(4728341645854851912L, key));
                  }
                  owner = ReflectionHelper.field(4728118258251937531L, key).get(owner);
                  layoutModel = ReflectionHelper.field(4727855972990444905L, key).get(this);
              }
              PanelModel panelModel = (PanelModel) layoutModel;
              Object layoutPanel = invokeMethod(null,
                      ReflectionHelper.args(layoutPanelKey,
                              (OptionsModel) ReflectionHelper.field(4727855972990444905L, key).get(this)),
                      ReflectionHelper.method(5143416507805086711L, key));
              return (WrappedContentPanel) invokeMethod(null,
                      ReflectionHelper.args(owner, panelModel, mainPanel, (char) fallbackHigh, mainPanel, layoutPanel,
                              fallbackMid, null, false, (char) fallbackLow),
                      ReflectionHelper.method(5139061268383378884L, key));
          } catch (IllegalArgumentException e) {
              throw unwrap(e);
          }
      } catch (Throwable t) {
          throw rethrow(t);
      }
  }

  /**
   * Creates a panel that lays out the model's content component
   */
  @NotNull
  private static JComponent createLayoutPanel(@NotNull long key, @NotNull OptionsModel optionsModel) {
      try {
          long panelKey = key ^ 0xf3a3b7d02b7L;
          long contentKey = key ^ 0x45b07f6a223aL;
          JBPanel mainPanel = (JBPanel) invokeMethod(null, ReflectionHelper.args(panelKey),
                  ReflectionHelper.method(-6870006689816773028L, key));
          GroupLayout layout = new GroupLayout(mainPanel);
          mainPanel.setLayout(layout);

          GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
          GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();

          layout.setHorizontalGroup(hGroup);
          layout.setVerticalGroup(vGroup);

          JComponent content = (JComponent) invokeMethod(null, ReflectionHelper.args(contentKey, optionsModel),
                  ReflectionHelper.method(-6461054443508781773L, key));

          try {
              hGroup.addComponent(content, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE);
              vGroup.addComponent(content, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE);
              return mainPanel;
          } catch (IllegalArgumentException e) {
              throw unwrap(e);
          }
      } catch (Throwable t) {
          throw rethrow(t);
      }
  }

  /**
   * Creates information panel
   */
  @NotNull
  private JPanel createHelpPanel(long key) {
      try {
          long panelKey = key ^ 0x51a91f5ae404L;
          int panelHigh = (int) (panelKey >>> 48);
          int panelMid = (int) (panelKey << 16 >>> 32);
          int panelLow = (int) (panelKey << 48 >>> 48);
          long listenerKey = key ^ 0x10283da8c9cbL;
          int listenerHigh = (int) (listenerKey >>> 48);
          int listenerMid = (int) (listenerKey << 16 >>> 32);
          int listenerLow = (int) (listenerKey << 48 >>> 48);
          JPanel panel = (JBPanel) invokeMethod(null,
                  ReflectionHelper.args((char) panelHigh, panelMid, new BorderLayout(), (char) panelLow),
                  ReflectionHelper.method(8698543503214394698L, key));
          JEditorPane myTextPane = new SwingHelper.HtmlViewerBuilder().create();
          try {
              OptionsModel model = (OptionsModel) ReflectionHelper.field(8698407369022692419L, key).get(this);
              invokeMethod(model,
                      ReflectionHelper.args((char) listenerHigh, listenerMid,
                              ReflectionHelper.field(8698265758803593058L, key).get(null),
                              (Consumer<String>) text -> {
                                  try {
                                      long lambdaKey = 97172273815555L;
                                      long providerKey = lambdaKey ^ 0x50e00c6dfe1aL;
                                      long converterKey = lambdaKey ^ 0x574aa7dd3644L;
                                      int converterHigh = (int) (converterKey >>> 48);
                                      int converterMid = (int) (converterKey << 16 >>> 32);
                                      int converterLow = (int) (converterKey << 48 >>> 48);
                                      long convertKey = lambdaKey ^ 0x1c9af4e87c5bL;
                                      Object provider = invokeMethod(null, ReflectionHelper.args(providerKey),
                                              ReflectionHelper.method(-2163447958280546593L, lambdaKey));
                                      Object converter = invokeMethod(provider,
                                              ReflectionHelper.args((char) converterHigh, converterMid, (char) converterLow),
                                              ReflectionHelper.method(-2190750330806020098L, lambdaKey));
                                      String html = (String) invokeMethod(converter,
                                              ReflectionHelper.args(text, convertKey),
                                              ReflectionHelper.method(-2008009939670069741L, lambdaKey));
                                      myTextPane.setText(html);
                                  } catch (Throwable t) {
                                      throw rethrow(t);
                                  }
                              }, (char) listenerLow),
                      ReflectionHelper.method(8702728655836476461L, key));
              panel.add(myTextPane, decrypt(-107739540 + -(char) -14680, -107739540 + -(char) -24899, (int) key));
              return panel;
          } catch (IllegalArgumentException e) {
              throw unwrap(e);
          }
      } catch (Throwable t) {
          throw rethrow(t);
      }
  }

    /**
     * Invokes the method and rethrows what the invoked method threw, unwrapped
     */
    private static Object invokeMethod(Object target, Object[] args, Method method) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    private static IllegalArgumentException unwrap(IllegalArgumentException c) {
        return c;
    }

    /**
     * Decodes the length-prefixed chunks of the data into the target, starting at the given count
     */
    private static int decodeChunks(String data, int firstLength, int key, String[] target, int count) {
        int length = firstLength;
        int position = -1;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + length).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0 -> mask = 97;
                    case 1 -> mask = 35;
                    case 2 -> mask = 59;
                    case 3 -> mask = 38;
                    case 4 -> mask = 105;
                    case 5 -> mask = 43;
                    default -> mask = 49;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            target[count++] = new String(chars).intern();
            position += length;
            if (position >= length(data)) {
                return count;
            }
            length = data.charAt(position);
        }
    }

    private static int length(String data) {
        return data.length();
    }

    /**
     * Decodes and caches an entry of the string table
     */
    private static String decrypt(int index, int seed, int key) {
        int slot = (index ^ key ^ 0x45aa) & 0xFFFF;
        if (CACHE[slot] == null) {
            char[] keyBytes = STRINGS[slot].toCharArray();
            int derivedKey;
            switch (keyBytes[0] & 0xFF) {
                case 0 -> derivedKey = 17;
                case 1 -> derivedKey = 64;
                case 2 -> derivedKey = 97;
                case 3 -> derivedKey = 115;
                case 4 -> derivedKey = 203;
                case 5 -> derivedKey = 212;
                case 6 -> derivedKey = 248;
                case 7 -> derivedKey = 44;
                case 8 -> derivedKey = 77;
                case 9 -> derivedKey = 229;
                case 10 -> derivedKey = 230;
                case 11 -> derivedKey = 132;
                case 12 -> derivedKey = 169;
                case 13 -> derivedKey = 28;
                case 14 -> derivedKey = 210;
                case 15 -> derivedKey = 228;
                case 16 -> derivedKey = 149;
                case 17 -> derivedKey = 72;
                case 18 -> derivedKey = 193;
                case 19 -> derivedKey = 53;
                case 20 -> derivedKey = 235;
                case 21 -> derivedKey = 144;
                case 22 -> derivedKey = 150;
                case 23 -> derivedKey = 178;
                case 24 -> derivedKey = 164;
                case 25 -> derivedKey = 201;
                case 26 -> derivedKey = 186;
                case 27 -> derivedKey = 89;
                case 28 -> derivedKey = 237;
                case 29 -> derivedKey = 30;
                case 30 -> derivedKey = 24;
                case 31 -> derivedKey = 236;
                case 32 -> derivedKey = 227;
                case 33 -> derivedKey = 104;
                case 34 -> derivedKey = 184;
                case 35 -> derivedKey = 215;
                case 36 -> derivedKey = 10;
                case 37 -> derivedKey = 56;
                case 38 -> derivedKey = 101;
                case 39 -> derivedKey = 239;
                case 40 -> derivedKey = 5;
                case 41 -> derivedKey = 43;
                case 42 -> derivedKey = 221;
                case 43 -> derivedKey = 196;
                case 44 -> derivedKey = 87;
                case 45 -> derivedKey = 158;
                case 46 -> derivedKey = 231;
                case 47 -> derivedKey = 94;
                case 48 -> derivedKey = 73;
                case 49 -> derivedKey = 67;
                case 50 -> derivedKey = 2;
                case 51 -> derivedKey = 70;
                case 52 -> derivedKey = 6;
                case 53 -> derivedKey = 247;
                case 54 -> derivedKey = 127;
                case 55 -> derivedKey = 225;
                case 56 -> derivedKey = 213;
                case 57 -> derivedKey = 22;
                case 58 -> derivedKey = 156;
                case 59 -> derivedKey = 141;
                case 60 -> derivedKey = 90;
                case 61 -> derivedKey = 217;
                case 62 -> derivedKey = 211;
                case 63 -> derivedKey = 85;
                case 64 -> derivedKey = 155;
                case 65 -> derivedKey = 106;
                case 66 -> derivedKey = 202;
                case 67 -> derivedKey = 109;
                case 68 -> derivedKey = 143;
                case 69 -> derivedKey = 233;
                case 70 -> derivedKey = 110;
                case 71 -> derivedKey = 33;
                case 72 -> derivedKey = 38;
                case 73 -> derivedKey = 55;
                case 74 -> derivedKey = 48;
                case 75 -> derivedKey = 136;
                case 76 -> derivedKey = 128;
                case 77 -> derivedKey = 200;
                case 78 -> derivedKey = 170;
                case 79 -> derivedKey = 125;
                case 80 -> derivedKey = 243;
                case 81 -> derivedKey = 11;
                case 82 -> derivedKey = 140;
                case 83 -> derivedKey = 34;
                case 84 -> derivedKey = 27;
                case 85 -> derivedKey = 208;
                case 86 -> derivedKey = 250;
                case 87 -> derivedKey = 66;
                case 88 -> derivedKey = 182;
                case 89 -> derivedKey = 131;
                case 90 -> derivedKey = 111;
                case 91 -> derivedKey = 176;
                case 92 -> derivedKey = 50;
                case 93 -> derivedKey = 1;
                case 94 -> derivedKey = 206;
                case 95 -> derivedKey = 76;
                case 96 -> derivedKey = 214;
                case 97 -> derivedKey = 142;
                case 98 -> derivedKey = 41;
                case 99 -> derivedKey = 46;
                case 100 -> derivedKey = 197;
                case 101 -> derivedKey = 254;
                case 102 -> derivedKey = 52;
                case 103 -> derivedKey = 162;
                case 104 -> derivedKey = 180;
                case 105 -> derivedKey = 192;
                case 106 -> derivedKey = 83;
                case 107 -> derivedKey = 148;
                case 108 -> derivedKey = 36;
                case 109 -> derivedKey = 20;
                case 110 -> derivedKey = 62;
                case 111 -> derivedKey = 82;
                case 112 -> derivedKey = 205;
                case 113 -> derivedKey = 245;
                case 114 -> derivedKey = 167;
                case 115 -> derivedKey = 130;
                case 116 -> derivedKey = 187;
                case 117 -> derivedKey = 8;
                case 118 -> derivedKey = 26;
                case 119 -> derivedKey = 234;
                case 120 -> derivedKey = 39;
                case 121 -> derivedKey = 172;
                case 122 -> derivedKey = 119;
                case 123 -> derivedKey = 253;
                case 124 -> derivedKey = 63;
                case 125 -> derivedKey = 31;
                case 126 -> derivedKey = 219;
                case 127 -> derivedKey = 47;
                case 128 -> derivedKey = 105;
                case 129 -> derivedKey = 118;
                case 130 -> derivedKey = 133;
                case 131 -> derivedKey = 4;
                case 132 -> derivedKey = 23;
                case 133 -> derivedKey = 153;
                case 134 -> derivedKey = 78;
                case 135 -> derivedKey = 251;
                case 136 -> derivedKey = 151;
                case 137 -> derivedKey = 45;
                case 138 -> derivedKey = 96;
                case 139 -> derivedKey = 157;
                case 140 -> derivedKey = 145;
                case 141 -> derivedKey = 7;
                case 142 -> derivedKey = 19;
                case 143 -> derivedKey = 21;
                case 144 -> derivedKey = 59;
                case 145 -> derivedKey = 84;
                case 146 -> derivedKey = 93;
                case 147 -> derivedKey = 69;
                case 148 -> derivedKey = 88;
                case 149 -> derivedKey = 161;
                case 150 -> derivedKey = 13;
                case 151 -> derivedKey = 246;
                case 152 -> derivedKey = 61;
                case 153 -> derivedKey = 224;
                case 154 -> derivedKey = 160;
                case 155 -> derivedKey = 25;
                case 156 -> derivedKey = 81;
                case 157 -> derivedKey = 3;
                case 158 -> derivedKey = 79;
                case 159 -> derivedKey = 189;
                case 160 -> derivedKey = 68;
                case 161 -> derivedKey = 138;
                case 162 -> derivedKey = 29;
                case 163 -> derivedKey = 159;
                case 164 -> derivedKey = 220;
                case 165 -> derivedKey = 137;
                case 166 -> derivedKey = 92;
                case 167 -> derivedKey = 114;
                case 168 -> derivedKey = 42;
                case 169 -> derivedKey = 60;
                case 170 -> derivedKey = 51;
                case 171 -> derivedKey = 173;
                case 172 -> derivedKey = 223;
                case 173 -> derivedKey = 102;
                case 174 -> derivedKey = 57;
                case 175 -> derivedKey = 226;
                case 176 -> derivedKey = 171;
                case 177 -> derivedKey = 0;
                case 178 -> derivedKey = 12;
                case 179 -> derivedKey = 181;
                case 180 -> derivedKey = 222;
                case 181 -> derivedKey = 241;
                case 182 -> derivedKey = 194;
                case 183 -> derivedKey = 103;
                case 184 -> derivedKey = 74;
                case 185 -> derivedKey = 147;
                case 186 -> derivedKey = 58;
                case 187 -> derivedKey = 207;
                case 188 -> derivedKey = 15;
                case 189 -> derivedKey = 121;
                case 190 -> derivedKey = 32;
                case 191 -> derivedKey = 120;
                case 192 -> derivedKey = 134;
                case 193 -> derivedKey = 80;
                case 194 -> derivedKey = 188;
                case 195 -> derivedKey = 35;
                case 196 -> derivedKey = 244;
                case 197 -> derivedKey = 190;
                case 198 -> derivedKey = 40;
                case 199 -> derivedKey = 123;
                case 200 -> derivedKey = 198;
                case 201 -> derivedKey = 116;
                case 202 -> derivedKey = 95;
                case 203 -> derivedKey = 252;
                case 204 -> derivedKey = 191;
                case 205 -> derivedKey = 107;
                case 206 -> derivedKey = 112;
                case 207 -> derivedKey = 218;
                case 208 -> derivedKey = 238;
                case 209 -> derivedKey = 249;
                case 210 -> derivedKey = 124;
                case 211 -> derivedKey = 209;
                case 212 -> derivedKey = 146;
                case 213 -> derivedKey = 71;
                case 214 -> derivedKey = 117;
                case 215 -> derivedKey = 179;
                case 216 -> derivedKey = 75;
                case 217 -> derivedKey = 135;
                case 218 -> derivedKey = 255;
                case 219 -> derivedKey = 240;
                case 220 -> derivedKey = 54;
                case 221 -> derivedKey = 91;
                case 222 -> derivedKey = 152;
                case 223 -> derivedKey = 204;
                case 224 -> derivedKey = 166;
                case 225 -> derivedKey = 16;
                case 226 -> derivedKey = 195;
                case 227 -> derivedKey = 165;
                case 228 -> derivedKey = 139;
                case 229 -> derivedKey = 177;
                case 230 -> derivedKey = 199;
                case 231 -> derivedKey = 65;
                case 232 -> derivedKey = 174;
                case 233 -> derivedKey = 86;
                case 234 -> derivedKey = 14;
                case 235 -> derivedKey = 216;
                case 236 -> derivedKey = 98;
                case 237 -> derivedKey = 154;
                case 238 -> derivedKey = 18;
                case 239 -> derivedKey = 99;
                case 240 -> derivedKey = 242;
                case 241 -> derivedKey = 49;
                case 242 -> derivedKey = 126;
                case 243 -> derivedKey = 163;
                case 244 -> derivedKey = 168;
                case 245 -> derivedKey = 232;
                case 246 -> derivedKey = 113;
                case 247 -> derivedKey = 122;
                case 248 -> derivedKey = 100;
                case 249 -> derivedKey = 175;
                case 250 -> derivedKey = 185;
                case 251 -> derivedKey = 129;
                case 252 -> derivedKey = 37;
                case 253 -> derivedKey = 108;
                case 254 -> derivedKey = 183;
                default -> derivedKey = 9;
            }

            var numberOfBytesXorKey26 = (key ^= seed) & 0xFF;
            var baseRemoved26 = (numberOfBytesXorKey26 - derivedKey);
            if (baseRemoved26 < 0) {
                baseRemoved26 += 0x100;
            }

            var numberOfBytesXorKey26HighShort26 = (((key & 0xFFFF) >>> 8) - derivedKey);
            if (numberOfBytesXorKey26HighShort26 < 0) {
                numberOfBytesXorKey26HighShort26 += 0x100;
            }

            for (var count = 0; count < keyBytes.length; ++count) {
                if (count % 2 == 0) {
                    keyBytes[count] = (char) (baseRemoved26 ^ keyBytes[count]);
                    var multiplier = 5;
                    var rotator = 3;
                    var mask = 0xFF;
                    baseRemoved26 = ((baseRemoved26 << multiplier | baseRemoved26 >>> rotator)
                            ^ keyBytes[count]) & mask;
                } else {
                    keyBytes[count] = (char) (numberOfBytesXorKey26HighShort26 ^ keyBytes[count]);
                    numberOfBytesXorKey26HighShort26 = ((numberOfBytesXorKey26HighShort26 << 5
                            | numberOfBytesXorKey26HighShort26 >>> 3) ^ keyBytes[count]) & 0xFF;
                }
            }
            CACHE[slot] = new String(keyBytes).intern();
        }

        return CACHE[slot];
    }

    /**
     * Throws the given throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Builds a Swing panel that switches among a terms card, an optional information card and an
 * optional extra card, driven by a card-selection item in a PanelModel. The constructor only
 * stores components and flags, and initCards installs a CardLayout, registers the cards and
 * subscribes to the model. Each model item picks a card and is then passed on to the optional
 * callback. The visible flag selects how showCard displays a card: switching by name among
 * registered cards, or swapping the panel's only child. One card name comes from a string table
 * built in the static initializer and read lazily through decodeString.
 */
package com.intellij.ide.options.panel;

import com.intellij.ide.consent.CardType;
import com.intellij.ide.dialog.AiTermsContext;
import com.intellij.ide.ai.terms.PanelModel;
import com.intellij.ide.ai.terms.SettingsItem;
import com.intellij.ui.components.JBPanel;

import java.awt.CardLayout;
import java.util.function.Consumer;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The unchecked warning comes from storing the raw Consumer constructor parameter in the typed
 * callback field.
 */
@SuppressWarnings("unchecked")
class CardPanel<T extends JBPanel<?>> extends StringTable<PanelModel> {

  private final @NotNull T panel;
  private final @NotNull JComponent component;
  private final @Nullable JComponent extraComponent;
  /**
   * Receives every model item for the card key, after the matching card has been shown.
   */
  private final @Nullable Consumer<SettingsItem<CardType>> callback;
  /**
   * When true, all cards are registered up front and switched by name; when false, showCard swaps
   * the panel's single child instead.
   */
  private final boolean visible;

  CardPanel(
    @NotNull AiTermsContext context,
    @NotNull PanelModel data,
    @NotNull T panelGenerator,
    @NotNull JComponent componentGenerator,
    @Nullable JComponent extraComponentGenerator,
    @Nullable Consumer callbackGenerator,
    boolean visibleCheck) {
    super(data);
    this.panel = panelGenerator;
    this.component = componentGenerator;
    this.extraComponent = extraComponentGenerator;
    this.callback = callbackGenerator;
    this.visible = visibleCheck;
  }

  @NotNull T getPanel() {
    return panel;
  }

  @Override
  void initCards() {
    // Kept local and captured by the listener below, so later switches drive the same layout
    // instance that was installed here.
    CardLayout cardLayout = new CardLayout();
    setLayout(cardLayout);

    // The terms card is always added first, and CardLayout displays its first component until show
    // is called.
    add(CardType.TERMS.name(), panel);
    if (visible) {
      // The same component cannot be two cards, because adding it again would re-parent it and
      // drop the earlier entry, so the information card is only registered when it differs from
      // the terms panel.
      if (component != panel) {
        add(CardType.FIX_INFORMATION.name(), component);
      }
      if (extraComponent != null) {
        // The approved branch of the listener also asks decodeString for a card name, and both
        // calls must yield the same string for CardLayout.show to find this card.
        add(decodeString(1791989040 + (char) -24375, -1791989040 + -(char) -24391, 31665), extraComponent);
      }
    }

    var model = getModel();
    // The listener runs for each change of the card key and decides the card from the item alone,
    // without reading the current card.
    model.initialize(PanelModel.CARD_KEY, item -> {
      boolean approve = item.isApproved();
      // Approval takes priority over the item's value: it shows the extra card when one exists,
      // otherwise the terms card.
      if (approve) {
        if (extraComponent != null) {
          showCard(this, cardLayout, decodeString(-1818596250 - 5030, 1818596250 + 24358, (int) 16499445733001L),
            extraComponent, visible);
        } else {
          showCard(this, cardLayout, CardType.TERMS.name(), panel, visible);
        }
      } else {
        // A null value skips the switch, so the shown card stays as it was, but the callback below
        // still runs. A value without a matching case is handled the same way.
        CardType cardType = (CardType) item.getValue();
        if (cardType != null) {
          switch (cardType) {
            case TERMS:
              showCard(this, cardLayout, CardType.TERMS.name(), panel, visible);
              break;
            case FIX_INFORMATION:
              // Mirrors the registration rule: when the information component is the terms panel
              // itself, no separate card exists, so the terms card is shown.
              if (component != panel) {
                showCard(this, cardLayout, CardType.FIX_INFORMATION.name(), component, visible);
              } else {
                showCard(this, cardLayout, CardType.TERMS.name(), panel, visible);
              }
              break;
          }
        }
      }

      // Runs after the card decision in every branch, so the callback sees the panel already
      // updated.
      if (callback != null) {
        callback.accept(item);
      }
    });
  }

  /**
   * Displays the requested card in one of two modes chosen by the visible flag. The name is used
   * by CardLayout.show in the first mode and as the add constraint in the second.
   */
  private static void showCard(
    @NotNull JComponent component,
    @NotNull CardLayout cardLayout,
    @NotNull String type,
    @NotNull JComponent cardComponent,
    boolean visible) {
    if (visible) {
      cardLayout.show(component, type);
    } else {
      // In this mode the panel holds only one child. Swing does not lay out again after children
      // are removed or added, so revalidate and repaint are needed for the swap to appear.
      component.removeAll();
      component.add(type, cardComponent);
      component.revalidate();
      component.repaint();
    }
  }

  /**
   * Seventeen entries, filled by the static initializer and indexed by the value decodeString
   * derives from its arguments.
   */
  private static final String[] encodedStrings;
  /**
   * A cache parallel to encodedStrings. An entry stays null until decodeString first asks for it.
   */
  private static final String[] decodedStrings;

  // Fills the encoded string table from two data blocks, each with its own key.
  static {
    String[] strings = new String[17];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char partLength = 10;
    int index = -1;
    int key = 66;
    // Each pass cuts the current data into parts, with the first part of length 10 or 6. A char
    // after each part gives the next part's length. After the first block is used up, the loop
    // switches to the second block and key 33.
    while (true) {
      index++;
      String part = data.substring(index, index + partLength);
      char[] chars = part.toCharArray();
      int i = 0;
      do {
        int mask;
        // The mask repeats every seven characters. For example, position 8 uses mask 113 (8 % 7 is
        // 1), so that char is XORed with key ^ 113.
        switch (i % 7) {
          case 0:
            mask = 32;
            break;
          case 1:
            mask = 113;
            break;
          case 2:
            mask = 91;
            break;
          case 3:
            mask = 15;
            break;
          case 4:
            mask = 77;
            break;
          case 5:
            mask = 27;
            break;
          default:
            mask = 86;
            break;
        }
        chars[i] = (char) (chars[i] ^ (key ^ mask));
        i++;
      } while (i < chars.length);
      strings[count++] = new String(chars).intern();
      // A part that ends before the data length means another length char follows, so it is read
      // and the next part is cut. Otherwise the block is finished.
      if ((index += partLength) < dataLength) {
        partLength = data.charAt(index);
        continue;
      }
      // Key 33 marks the second pass, so ending here stops after exactly two blocks.
      if (key == 33) {
        break;
      }
      data = "";
      dataLength = "".length();
      partLength = 6;
      index = -1;
      key = 33;
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }

  private static String decodeString(int y, int x, int s) {
    // The table index is the low 16 bits of y ^ s ^ 20040. The null check below means each entry
    // is computed once and then served from the cache.
    int v = y ^ s ^ 20040;
    if (decodedStrings[v &= 65535] == null) {
      char[] input = encodedStrings[v].toCharArray();
      // The low byte of the entry's first char selects a key from this fixed 256-way table, and
      // any value not listed falls to 64.
      int key = switch (input[0] & 255) {
        case 0 -> 84;
        case 1 -> 252;
        case 2 -> 166;
        case 3 -> 156;
        case 4 -> 51;
        case 5 -> 184;
        case 6 -> 98;
        case 7 -> 211;
        case 8 -> 41;
        case 9 -> 2;
        case 10 -> 20;
        case 11 -> 222;
        case 12 -> 245;
        case 13 -> 230;
        case 14 -> 79;
        case 15 -> 66;
        case 16 -> 146;
        case 17 -> 176;
        case 18 -> 26;
        case 19 -> 113;
        case 20 -> 12;
        case 21 -> 162;
        case 22 -> 31;
        case 23 -> 63;
        case 24 -> 89;
        case 25 -> 144;
        case 26 -> 92;
        case 27 -> 189;
        case 28 -> 201;
        case 29 -> 190;
        case 30 -> 198;
        case 31 -> 167;
        case 32 -> 140;
        case 33 -> 67;
        case 34 -> 103;
        case 35 -> 217;
        case 36 -> 13;
        case 37 -> 131;
        case 38 -> 46;
        case 39 -> 171;
        case 40 -> 122;
        case 41 -> 5;
        case 42 -> 52;
        case 43 -> 224;
        case 44 -> 21;
        case 45 -> 192;
        case 46 -> 139;
        case 47 -> 70;
        case 48 -> 242;
        case 49 -> 186;
        case 50 -> 206;
        case 51 -> 11;
        case 52 -> 88;
        case 53 -> 235;
        case 54 -> 38;
        case 55 -> 116;
        case 56 -> 158;
        case 57 -> 244;
        case 58 -> 200;
        case 59 -> 240;
        case 60 -> 134;
        case 61 -> 95;
        case 62 -> 174;
        case 63 -> 94;
        case 64 -> 36;
        case 65 -> 58;
        case 66 -> 77;
        case 67 -> 107;
        case 68 -> 50;
        case 69 -> 199;
        case 70 -> 138;
        case 71 -> 33;
        case 72 -> 205;
        case 73 -> 194;
        case 74 -> 28;
        case 75 -> 143;
        case 76 -> 102;
        case 77 -> 212;
        case 78 -> 130;
        case 79 -> 227;
        case 80 -> 86;
        case 81 -> 182;
        case 82 -> 108;
        case 83 -> 145;
        case 84 -> 29;
        case 85 -> 193;
        case 86 -> 30;
        case 87 -> 80;
        case 88 -> 225;
        case 89 -> 110;
        case 90 -> 226;
        case 91 -> 22;
        case 92 -> 90;
        case 93 -> 121;
        case 94 -> 187;
        case 95 -> 18;
        case 96 -> 59;
        case 97 -> 32;
        case 98 -> 9;
        case 99 -> 249;
        case 100 -> 39;
        case 101 -> 125;
        case 102 -> 34;
        case 103 -> 180;
        case 104 -> 19;
        case 105 -> 24;
        case 106 -> 236;
        case 107 -> 115;
        case 108 -> 127;
        case 109 -> 23;
        case 110 -> 152;
        case 111 -> 104;
        case 112 -> 239;
        case 113 -> 1;
        case 114 -> 219;
        case 115 -> 129;
        case 116 -> 136;
        case 117 -> 99;
        case 118 -> 185;
        case 119 -> 234;
        case 120 -> 69;
        case 121 -> 196;
        case 122 -> 97;
        case 123 -> 126;
        case 124 -> 168;
        case 125 -> 74;
        case 126 -> 123;
        case 127 -> 254;
        case 128 -> 141;
        case 129 -> 142;
        case 130 -> 96;
        case 131 -> 14;
        case 132 -> 155;
        case 133 -> 37;
        case 134 -> 248;
        case 135 -> 44;
        case 136 -> 216;
        case 137 -> 241;
        case 138 -> 120;
        case 139 -> 27;
        case 140 -> 117;
        case 141 -> 15;
        case 142 -> 183;
        case 143 -> 207;
        case 144 -> 101;
        case 145 -> 119;
        case 146 -> 48;
        case 147 -> 243;
        case 148 -> 91;
        case 149 -> 149;
        case 150 -> 238;
        case 151 -> 81;
        case 152 -> 45;
        case 153 -> 214;
        case 154 -> 165;
        case 155 -> 255;
        case 156 -> 188;
        case 157 -> 197;
        case 158 -> 215;
        case 159 -> 132;
        case 160 -> 3;
        case 161 -> 43;
        case 162 -> 181;
        case 163 -> 210;
        case 164 -> 85;
        case 165 -> 4;
        case 166 -> 195;
        case 167 -> 53;
        case 168 -> 147;
        case 169 -> 209;
        case 170 -> 100;
        case 171 -> 170;
        case 172 -> 203;
        case 173 -> 17;
        case 174 -> 220;
        case 175 -> 150;
        case 176 -> 177;
        case 177 -> 148;
        case 178 -> 213;
        case 179 -> 153;
        case 180 -> 47;
        case 181 -> 159;
        case 182 -> 229;
        case 183 -> 253;
        case 184 -> 76;
        case 185 -> 164;
        case 186 -> 114;
        case 187 -> 135;
        case 188 -> 0;
        case 189 -> 105;
        case 190 -> 118;
        case 191 -> 223;
        case 192 -> 208;
        case 193 -> 16;
        case 194 -> 65;
        case 195 -> 169;
        case 196 -> 56;
        case 197 -> 57;
        case 198 -> 221;
        case 199 -> 133;
        case 200 -> 128;
        case 201 -> 87;
        case 202 -> 10;
        case 203 -> 35;
        case 204 -> 78;
        case 205 -> 191;
        case 206 -> 75;
        case 207 -> 204;
        case 208 -> 7;
        case 209 -> 161;
        case 210 -> 40;
        case 211 -> 25;
        case 212 -> 246;
        case 213 -> 106;
        case 214 -> 175;
        case 215 -> 218;
        case 216 -> 137;
        case 217 -> 68;
        case 218 -> 231;
        case 219 -> 62;
        case 220 -> 178;
        case 221 -> 60;
        case 222 -> 112;
        case 223 -> 55;
        case 224 -> 6;
        case 225 -> 157;
        case 226 -> 54;
        case 227 -> 42;
        case 228 -> 124;
        case 229 -> 228;
        case 230 -> 151;
        case 231 -> 72;
        case 232 -> 111;
        case 233 -> 82;
        case 234 -> 202;
        case 235 -> 250;
        case 236 -> 49;
        case 237 -> 172;
        case 238 -> 8;
        case 239 -> 61;
        case 240 -> 233;
        case 241 -> 163;
        case 242 -> 71;
        case 243 -> 179;
        case 244 -> 83;
        case 245 -> 109;
        case 246 -> 232;
        case 247 -> 160;
        case 248 -> 173;
        case 249 -> 73;
        case 250 -> 251;
        case 251 -> 247;
        case 252 -> 93;
        case 253 -> 154;
        case 254 -> 237;
        default -> 64;
      };
      // The two 8-bit seeds are the low and high bytes of (x ^ s), each minus the key, wrapped
      // into 0..255. For example, a low byte of 10 with key 20 gives -10, then 246.
      int v2 = (x ^ s) & 65535;
      int r = (v2 & 255) - key;
      if (r < 0) {
        r += 256;
      }
      int l = (v2 >>> 8) - key;
      if (l < 0) {
        l += 256;
      }
      // Even positions use the seed r and odd positions use l, so the two bytes of v2 drive two
      // separate XOR streams over the chars.
      for (int i = 0; i < input.length; i++) {
        if (i % 2 == 0) {
          input[i] = (char) (input[i] ^ r);
          // This rotates the seed left by 5 within 8 bits, then mixes in the char just produced.
          // For example, r = 3 gives 96 (3 << 5 | 3 >>> 3) before the XOR, and the mask keeps the
          // seed in 0..255.
          r = (r << 5 | r >>> 3) ^ input[i];
          r &= 255;
        } else {
          input[i] = (char) (input[i] ^ l);
          l = (l << 5 | l >>> 3) ^ input[i];
          l &= 255;
        }
      }
      // Interning and caching mean every later call with the same index returns this same String
      // instance without computing it again.
      decodedStrings[v] = new String(input).intern();
    }
    return decodedStrings[v];
  }
}

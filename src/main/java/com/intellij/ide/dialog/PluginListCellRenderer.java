package com.intellij.ide.dialog;

import com.intellij.icons.AllIcons;
import com.intellij.ide.ai.ActionEvent2;
import com.intellij.ide.license.LicenseBundle;
import com.intellij.ide.license.ProductStatus;
import com.intellij.ide.assets.BundledPlugin;
import com.intellij.ide.nls.NlsMessages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.ai.terms.AiTermsResult;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public final class PluginListCellRenderer implements ListCellRenderer {
  // Plugin logos keyed by product code
  private final Map<String, Icon> iconCache = new HashMap<>();
  private boolean enabledFlag = true;
  private final SettingValue registry;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] decoded = new String[18];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    char chunkLength = '\u0004';
    int index = -1;
    int key = 101;
    boolean lastTable = false;
    while (true) {
      index++;
      char[] chars = data.substring(index, index + chunkLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        switch (pos % 7) {
          case 0:
            mask = 69;
            break;
          case 1:
            mask = 112;
            break;
          case 2:
            mask = 43;
            break;
          case 3:
            mask = 125;
            break;
          case 4:
            mask = 119;
            break;
          case 5:
            mask = 16;
            break;
          default:
            mask = 50;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ (key ^ mask));
        pos++;
      } while (pos < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((index += chunkLength) < dataLength) {
        chunkLength = data.charAt(index);
        continue;
      }
      if (lastTable) {
        break;
      }
      // switch to the second table
      data = "";
      dataLength = ""
        .length();
      chunkLength = '\u0011';
      index = -1;
      key = 6;
      lastTable = true;
    }
    encodedStrings = decoded;
    decodedStrings = new String[18];
  }

  private static void consumePlugins(Consumer consumer, long key) {
    if (PluginManagerCore.arePluginsInitialized()) {
      consumer.accept(Arrays.asList(PluginManagerCore.getPlugins()));
      return;
    }
    PluginManagerCore.INSTANCE.getEnabledPluginRawList()
      .thenAcceptAsync(consumer, runnable -> SwingUtilities.invokeLater(runnable));
  }

  public PluginListCellRenderer(SettingValue registry, long key) {
    long loadKey = key ^ 0x4eeea4dc70cfL;
    Consumer<List> consumer = list -> {
      List plugins = list;
      for (Iterator iterator = plugins.iterator(); true; ) {
        if (!(iterator.hasNext())) {
          return;
        }
        IdeaPluginDescriptor plugin = (IdeaPluginDescriptor) iterator.next();
        if (plugin.getProductCode() != null) {
          Icon icon = PluginLogoApi.getIcon(plugin, 40, 40, null);
          iconCache.put(plugin.getProductCode(), icon);
        }
      }
    };
    consumePlugins(consumer, loadKey);
    this.registry = registry;
  }

  public void setEnabledFlag(boolean enabled, long key) {
    this.enabledFlag = enabled;
  }

  public Component buildCell(JList list, long val, ActionEvent2 item, int index, boolean selected, boolean b2) {
    long statusKey = val ^ 0x13e94c4a44b5L;
    long resultKey = val ^ 0x7de1a0331460L;
    long freeKey = val ^ 0x7f20d11d00c7L;
    long expiredKey = val ^ 0x592d3ddb17b5L;
    int expiredHigh = (int) (expiredKey >>> 48);
    int expiredMid = (int) (expiredKey << 16 >>> 32);
    int expiredLow = (int) (expiredKey << 48 >>> 48);
    long iconKey = val ^ 0x5fd9ae4b6782L;
    long nameKey = val ^ 0x5f94173540d7L;
    long statusTextKey = val ^ 0x731539f5f233L;
    long colorKey = val ^ 0x440617084cd6L;
    int colorHigh = (int) (colorKey >>> 48);
    int colorMid = (int) (colorKey << 16 >>> 32);
    int colorLow = (int) (colorKey << 48 >>> 48);
    long pluginCheckKey = val ^ 0x8240e3e4b04L;
    long messageKey = val ^ 0x1e08febaf90bL;
    int messageHigh = (int) (messageKey >>> 48);
    int messageMid = (int) (messageKey << 16 >>> 32);
    int messageLow = (int) (messageKey << 48 >>> 48);
    long separatorKey = val ^ 0x398a0f67575eL;
    JPanel panel;
    panel = new JPanel(new BorderLayout());
    panel.setOpaque(false);

    Color fg = UIUtil.getListForeground(selected, true);
    ProductStatus status = registry.getStatus(item, statusKey);
    AiTermsResult result = status == null ? null : status.getResult(resultKey);
    boolean flag;
    if (ActionEvent2.isFree(freeKey, item)) {
      flag = false;
    } else {
      flag = result == null || result.isExpired((char) expiredHigh, expiredMid, (char) expiredLow);
    }

    JLabel iconLabel;
    iconLabel = new JLabel(getPluginIcon(iconKey, item, flag));
    iconLabel.setBorder(JBUI.Borders.empty(6, 10));
    panel.add(iconLabel, decodeString(-1608753180 - -3448, -1608753180 - 5565, (int) val));
    var infoPanel = new JBBox(BoxLayout.Y_AXIS);
    infoPanel.add(Box.createVerticalGlue());
    infoPanel.setBorder(JBUI.Borders.emptyRight(10));
    var nameLabel = new JLabel(getPluginName(item, nameKey));
    nameLabel.setFont(nameLabel.getFont().deriveFont(13f).deriveFont(Font.BOLD));
    nameLabel.setForeground(fg);
    infoPanel.add(nameLabel);
    infoPanel.add(Box.createVerticalStrut(JBUI.scale(3)));
    JLabel statusLabel = new JLabel(getStatusText(item, statusTextKey));

    Color color;
    if (result != null && result.isExpired((char) expiredHigh, expiredMid, (char) expiredLow)) {
      color = selected ? getPinkColor() : getNamedColor((char) colorHigh, colorMid, (char) colorLow);
    } else {
      color = fg;
    }

    statusLabel.setForeground(color);
    if (!SystemInfo.isWindows) {
      Font font = statusLabel.getFont();
      statusLabel.setFont(font.deriveFont(font.getSize() - 1f));
    }
    infoPanel.add(statusLabel);
    infoPanel.add(Box.createVerticalGlue());

    panel.add(infoPanel, decodeString(-1608753180 - -3449, 1608753180 + 4125, (int) val));

    SelectablePanel wrapper = SelectablePanel.wrap(panel);
    if (!enabledFlag) {
      wrapper.setOpaque(false);
    }
    if (selected) {
      wrapper.setSelectionColor(UIUtil.getListBackground(selected, true));
    }

    wrapper.setBackground(UIUtil.getListBackground());

    int left = JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get();
    wrapper.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());

    JBInsets insets = JBUI.insets(0, left);
    wrapper.setSelectionInsets(insets);

    wrapper.setBorder(JBUI.Borders.empty(insets));

    JPanel finalPanel = wrapper;
    // group header above the first entry of each group
    if (isCurrentPlugin(item, pluginCheckKey)
        && (index == 0 || !isCurrentPlugin((ActionEvent2) list.getModel().getElementAt(index - 1), pluginCheckKey))) {
      String message = LicenseBundle.message((char) messageHigh, messageMid, (char) messageLow,
        decodeString(-1608753180 - -3450, -1608753180 - 5247, (int) val));
      finalPanel = createSeparatorPanel(list, wrapper, message, false, separatorKey);
    } else if (!isCurrentPlugin(item, pluginCheckKey) && index == 0) {
      String message = LicenseBundle.message((char) messageHigh, messageMid, (char) messageLow,
        decodeString(-1608753180 - -3451, 1608753180 + 8828, (int) val));
      finalPanel = createSeparatorPanel(list, wrapper, message, true, separatorKey);
    }
    finalPanel.getAccessibleContext().setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(nameLabel.getText(), decodeString(-1608753180 - -3444, 1608753180 + 10197, (int) val), statusLabel.getText()));
    if (!enabledFlag) {
      finalPanel.setOpaque(false);
    }
    return finalPanel;
  }

  @Nls
  private String getPluginName(ActionEvent2 item, long key) {
    long messageKey = key ^ 0x419ce98fb9dcL;
    int messageHigh = (int) (messageKey >>> 48);
    int messageMid = (int) (messageKey << 16 >>> 32);
    int messageLow = (int) (messageKey << 48 >>> 48);
    if (item == ActionEvent2.PLUGINS) {
      return LicenseBundle.message((char) messageHigh, messageMid, (char) messageLow,
        decodeString(-1222096680 - -(char) -6986, 1222096680 - (char) -17699, (int) key));
    }
    return registry.getDisplayName(item);
  }

  @NotNull
  private JPanel createSeparatorPanel(JList list, SelectablePanel panel, @Nls String separator, boolean hideLine, long key) {
    Box box = new JBBox(BoxLayout.X_AXIS);
    box.setOpaque(enabledFlag);
    box.setBackground(list.getBackground());
    GroupHeaderSeparator sep = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
    sep.setCaption(separator);
    sep.setHideLine(hideLine);
    sep.setCaptionCentered(false);
    box.add(sep);

    JPanel pane = new ListCellPanel(this, new BorderLayout());
    pane.add(panel, decodeString(-1350938490 - -(char) -5762, -1350938490 - -(char) -286, (int) key));
    pane.add(box, decodeString(-1350938490 - -(char) -5761, -1350807420 + -(char) -4702, (int) key));
    return pane;
  }

  private boolean isCurrentPlugin(ActionEvent2 item, long key) {
    long typeKey = key ^ 0x79619cf983c8L;
    return !item.equals(registry.getApplicationType(typeKey));
  }

  @NlsContexts.Label
  private String getStatusText(ActionEvent2 item, long key) {
    long freeKey = key ^ 0xc35e8e8f2f4L;
    long statusKey = key ^ 0x60fc75bfb686L;
    long resultKey = key ^ 0xef499c6e653L;
    long pluginCheckKey = key ^ 0x7b3137cbb937L;
    long messageKey = key ^ 0x6d1dc74f0b38L;
    int messageHigh = (int) (messageKey >>> 48);
    int messageMid = (int) (messageKey << 16 >>> 32);
    int messageLow = (int) (messageKey << 48 >>> 48);
    long expiredKey = key ^ 0x2a38042ee586L;
    int expiredHigh = (int) (expiredKey >>> 48);
    int expiredMid = (int) (expiredKey << 16 >>> 32);
    int expiredLow = (int) (expiredKey << 48 >>> 48);
    long dateKey = key ^ 0x17258fa08619L;
    if (item == ActionEvent2.PLUGINS) {
      return " ";
    }
    if (ActionEvent2.isFree(freeKey, item)) {
      return " ";
    }
    ProductStatus status = registry.getStatus(item, statusKey);
    AiTermsResult result = status == null ? null : status.getResult(resultKey);
    if (result == null) {
      if (isCurrentPlugin(item, pluginCheckKey)) {
        return LicenseBundle.message((char) messageHigh, messageMid, (char) messageLow,
          decodeString(-1712691690 + -(char) -14673, -1712691690 - 31236, (int) key));
      }
      return LicenseBundle.message((char) messageHigh, messageMid, (char) messageLow,
        decodeString(-1712691690 + -(char) -14672, 1712691690 + (char) -11253, (int) key));
    }
    if (result.isExpired((char) expiredHigh, expiredMid, (char) expiredLow)) {
      return LicenseBundle.message((char) messageHigh, messageMid, (char) messageLow,
        decodeString(-1712691690 + -(char) -14671, 1712691690 + (char) -13461, (int) key));
    }

    Date date = result.getExpiredTime(dateKey);
    if (date == null || result instanceof BundledPlugin) {
      return LicenseBundle.message((char) messageHigh, messageMid, (char) messageLow,
        decodeString(-1712691690 + -(char) -14670, -1712691690 + -(char) -23744, (int) key));
    }
    return LicenseBundle.message((char) messageHigh, messageMid, (char) messageLow,
      decodeString(-1712691690 + -(char) -14669, -1712691690 + -(char) -10820, (int) key),
      NlsMessages.formatDateLong(date));
  }

  @NotNull
  private static JBColor getNamedColor(char high, int mid, char low) {
    long key = (long) high << 48 | (long) mid << 32 >>> 16 | (long) low << 48 >>> 48;
    JBColor color = JBColor.namedColor(decodeString(-1223407380 - 10085, 1223407380 - 3946, (int) key), new JBColor(new Color(0xC7222D), DarculaColors.RED));
    return color;
  }

  private static JBColor getPinkColor() {
    return JBColor.PINK;
  }

  private Icon getPluginIcon(long key, ActionEvent2 item, boolean disabled) {
    long pluginCheckKey = key ^ 0x57fda0752c86L;
    long codeKey = key ^ 0x153b659dd92dL;
    int codeHigh = (int) (codeKey >>> 48);
    int codeMid = (int) (codeKey << 16 >>> 32);
    int codeLow = (int) (codeKey << 48 >>> 48);
    Icon result;
    if (isCurrentPlugin(item, pluginCheckKey)) {
      result = iconCache.get(item.getProductCode((char) codeHigh, codeMid, (char) codeLow));
    } else {
      result = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
    }
    if (item == ActionEvent2.PLUGINS) {
      result = AllIcons.Plugins.PluginLogo;
    }
    if (result == null) {
      result = AllIcons.Plugins.PluginLogo;
    }
    if (disabled) {
      LayeredIcon icon = new LayeredIcon(2);
      icon.setIcon(result, 0, 0);
      icon.setIcon(AllIcons.Plugins.Disabled, 1, 6);
      result = icon;
    }
    return result;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object o, int index, boolean isSelected, boolean cellHasFocus) {
    long key = 92216078393010L;
    return buildCell(list, key ^ 0xbe71a845269L, (ActionEvent2) o, index, isSelected, cellHasFocus);
  }

  private static String decodeString(int id, int keyHigh, int keyLow) {
    int hash = (id ^ keyLow ^ 0x6187) & 0xffff;
    if (decodedStrings[hash] == null) {
      char[] chars = encodedStrings[hash].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0:
          seed = 141;
          break;
        case 1:
          seed = 108;
          break;
        case 2:
          seed = 29;
          break;
        case 3:
          seed = 139;
          break;
        case 4:
          seed = 254;
          break;
        case 5:
          seed = 96;
          break;
        case 6:
          seed = 127;
          break;
        case 7:
          seed = 147;
          break;
        case 8:
          seed = 144;
          break;
        case 9:
          seed = 55;
          break;
        case 10:
          seed = 199;
          break;
        case 11:
          seed = 161;
          break;
        case 12:
          seed = 242;
          break;
        case 13:
          seed = 251;
          break;
        case 14:
          seed = 32;
          break;
        case 15:
          seed = 99;
          break;
        case 16:
          seed = 235;
          break;
        case 17:
          seed = 7;
          break;
        case 18:
          seed = 228;
          break;
        case 19:
          seed = 105;
          break;
        case 20:
          seed = 13;
          break;
        case 21:
          seed = 208;
          break;
        case 22:
          seed = 217;
          break;
        case 23:
          seed = 152;
          break;
        case 24:
          seed = 231;
          break;
        case 25:
          seed = 195;
          break;
        case 26:
          seed = 61;
          break;
        case 27:
          seed = 23;
          break;
        case 28:
          seed = 171;
          break;
        case 29:
          seed = 133;
          break;
        case 30:
          seed = 15;
          break;
        case 31:
          seed = 110;
          break;
        case 32:
          seed = 109;
          break;
        case 33:
          seed = 5;
          break;
        case 34:
          seed = 102;
          break;
        case 35:
          seed = 245;
          break;
        case 36:
          seed = 140;
          break;
        case 37:
          seed = 135;
          break;
        case 38:
          seed = 178;
          break;
        case 39:
          seed = 46;
          break;
        case 40:
          seed = 64;
          break;
        case 41:
          seed = 252;
          break;
        case 42:
          seed = 17;
          break;
        case 43:
          seed = 130;
          break;
        case 44:
          seed = 90;
          break;
        case 45:
          seed = 221;
          break;
        case 46:
          seed = 69;
          break;
        case 47:
          seed = 56;
          break;
        case 48:
          seed = 209;
          break;
        case 49:
          seed = 38;
          break;
        case 50:
          seed = 34;
          break;
        case 51:
          seed = 54;
          break;
        case 52:
          seed = 220;
          break;
        case 53:
          seed = 77;
          break;
        case 54:
          seed = 100;
          break;
        case 55:
          seed = 91;
          break;
        case 56:
          seed = 43;
          break;
        case 57:
          seed = 246;
          break;
        case 58:
          seed = 207;
          break;
        case 59:
          seed = 44;
          break;
        case 60:
          seed = 197;
          break;
        case 61:
          seed = 240;
          break;
        case 62:
          seed = 48;
          break;
        case 63:
          seed = 150;
          break;
        case 64:
          seed = 40;
          break;
        case 65:
          seed = 205;
          break;
        case 66:
          seed = 241;
          break;
        case 67:
          seed = 155;
          break;
        case 68:
          seed = 234;
          break;
        case 69:
          seed = 174;
          break;
        case 70:
          seed = 157;
          break;
        case 71:
          seed = 58;
          break;
        case 72:
          seed = 128;
          break;
        case 73:
          seed = 219;
          break;
        case 74:
          seed = 159;
          break;
        case 75:
          seed = 211;
          break;
        case 76:
          seed = 202;
          break;
        case 77:
          seed = 53;
          break;
        case 78:
          seed = 93;
          break;
        case 79:
          seed = 95;
          break;
        case 80:
          seed = 232;
          break;
        case 81:
          seed = 224;
          break;
        case 82:
          seed = 11;
          break;
        case 83:
          seed = 164;
          break;
        case 84:
          seed = 111;
          break;
        case 85:
          seed = 247;
          break;
        case 86:
          seed = 10;
          break;
        case 87:
          seed = 18;
          break;
        case 88:
          seed = 230;
          break;
        case 89:
          seed = 113;
          break;
        case 90:
          seed = 253;
          break;
        case 91:
          seed = 0;
          break;
        case 92:
          seed = 125;
          break;
        case 93:
          seed = 126;
          break;
        case 94:
          seed = 154;
          break;
        case 95:
          seed = 149;
          break;
        case 96:
          seed = 131;
          break;
        case 97:
          seed = 204;
          break;
        case 98:
          seed = 225;
          break;
        case 99:
          seed = 83;
          break;
        case 100:
          seed = 151;
          break;
        case 101:
          seed = 86;
          break;
        case 102:
          seed = 148;
          break;
        case 103:
          seed = 189;
          break;
        case 104:
          seed = 179;
          break;
        case 105:
          seed = 6;
          break;
        case 106:
          seed = 37;
          break;
        case 107:
          seed = 146;
          break;
        case 108:
          seed = 21;
          break;
        case 109:
          seed = 20;
          break;
        case 110:
          seed = 25;
          break;
        case 111:
          seed = 239;
          break;
        case 112:
          seed = 122;
          break;
        case 113:
          seed = 170;
          break;
        case 114:
          seed = 33;
          break;
        case 115:
          seed = 26;
          break;
        case 116:
          seed = 175;
          break;
        case 117:
          seed = 47;
          break;
        case 118:
          seed = 165;
          break;
        case 119:
          seed = 145;
          break;
        case 120:
          seed = 107;
          break;
        case 121:
          seed = 101;
          break;
        case 122:
          seed = 233;
          break;
        case 123:
          seed = 136;
          break;
        case 124:
          seed = 12;
          break;
        case 125:
          seed = 121;
          break;
        case 126:
          seed = 168;
          break;
        case 127:
          seed = 66;
          break;
        case 128:
          seed = 88;
          break;
        case 129:
          seed = 222;
          break;
        case 130:
          seed = 181;
          break;
        case 131:
          seed = 212;
          break;
        case 132:
          seed = 60;
          break;
        case 133:
          seed = 138;
          break;
        case 134:
          seed = 201;
          break;
        case 135:
          seed = 156;
          break;
        case 136:
          seed = 72;
          break;
        case 137:
          seed = 176;
          break;
        case 138:
          seed = 68;
          break;
        case 139:
          seed = 167;
          break;
        case 140:
          seed = 226;
          break;
        case 141:
          seed = 192;
          break;
        case 142:
          seed = 39;
          break;
        case 143:
          seed = 97;
          break;
        case 144:
          seed = 81;
          break;
        case 145:
          seed = 79;
          break;
        case 146:
          seed = 187;
          break;
        case 147:
          seed = 74;
          break;
        case 148:
          seed = 184;
          break;
        case 149:
          seed = 31;
          break;
        case 150:
          seed = 137;
          break;
        case 151:
          seed = 185;
          break;
        case 152:
          seed = 132;
          break;
        case 153:
          seed = 213;
          break;
        case 154:
          seed = 9;
          break;
        case 155:
          seed = 115;
          break;
        case 156:
          seed = 249;
          break;
        case 157:
          seed = 78;
          break;
        case 158:
          seed = 104;
          break;
        case 159:
          seed = 190;
          break;
        case 160:
          seed = 223;
          break;
        case 161:
          seed = 238;
          break;
        case 162:
          seed = 244;
          break;
        case 163:
          seed = 183;
          break;
        case 164:
          seed = 118;
          break;
        case 165:
          seed = 22;
          break;
        case 166:
          seed = 116;
          break;
        case 167:
          seed = 193;
          break;
        case 168:
          seed = 215;
          break;
        case 169:
          seed = 8;
          break;
        case 170:
          seed = 57;
          break;
        case 171:
          seed = 162;
          break;
        case 172:
          seed = 27;
          break;
        case 173:
          seed = 243;
          break;
        case 174:
          seed = 229;
          break;
        case 175:
          seed = 200;
          break;
        case 176:
          seed = 35;
          break;
        case 177:
          seed = 87;
          break;
        case 178:
          seed = 92;
          break;
        case 179:
          seed = 103;
          break;
        case 180:
          seed = 50;
          break;
        case 181:
          seed = 49;
          break;
        case 182:
          seed = 227;
          break;
        case 183:
          seed = 196;
          break;
        case 184:
          seed = 134;
          break;
        case 185:
          seed = 191;
          break;
        case 186:
          seed = 172;
          break;
        case 187:
          seed = 41;
          break;
        case 188:
          seed = 36;
          break;
        case 189:
          seed = 194;
          break;
        case 190:
          seed = 112;
          break;
        case 191:
          seed = 67;
          break;
        case 192:
          seed = 16;
          break;
        case 193:
          seed = 119;
          break;
        case 194:
          seed = 14;
          break;
        case 195:
          seed = 142;
          break;
        case 196:
          seed = 186;
          break;
        case 197:
          seed = 30;
          break;
        case 198:
          seed = 24;
          break;
        case 199:
          seed = 218;
          break;
        case 200:
          seed = 71;
          break;
        case 201:
          seed = 210;
          break;
        case 202:
          seed = 203;
          break;
        case 203:
          seed = 51;
          break;
        case 204:
          seed = 153;
          break;
        case 205:
          seed = 120;
          break;
        case 206:
          seed = 248;
          break;
        case 207:
          seed = 182;
          break;
        case 208:
          seed = 188;
          break;
        case 209:
          seed = 198;
          break;
        case 210:
          seed = 70;
          break;
        case 211:
          seed = 80;
          break;
        case 212:
          seed = 98;
          break;
        case 213:
          seed = 236;
          break;
        case 214:
          seed = 158;
          break;
        case 215:
          seed = 124;
          break;
        case 216:
          seed = 163;
          break;
        case 217:
          seed = 63;
          break;
        case 218:
          seed = 52;
          break;
        case 219:
          seed = 59;
          break;
        case 220:
          seed = 117;
          break;
        case 221:
          seed = 237;
          break;
        case 222:
          seed = 216;
          break;
        case 223:
          seed = 45;
          break;
        case 224:
          seed = 106;
          break;
        case 225:
          seed = 94;
          break;
        case 226:
          seed = 75;
          break;
        case 227:
          seed = 84;
          break;
        case 228:
          seed = 42;
          break;
        case 229:
          seed = 4;
          break;
        case 230:
          seed = 173;
          break;
        case 231:
          seed = 62;
          break;
        case 232:
          seed = 85;
          break;
        case 233:
          seed = 19;
          break;
        case 234:
          seed = 123;
          break;
        case 235:
          seed = 160;
          break;
        case 236:
          seed = 180;
          break;
        case 237:
          seed = 65;
          break;
        case 238:
          seed = 166;
          break;
        case 239:
          seed = 255;
          break;
        case 240:
          seed = 129;
          break;
        case 241:
          seed = 82;
          break;
        case 242:
          seed = 143;
          break;
        case 243:
          seed = 214;
          break;
        case 244:
          seed = 89;
          break;
        case 245:
          seed = 250;
          break;
        case 246:
          seed = 114;
          break;
        case 247:
          seed = 1;
          break;
        case 248:
          seed = 177;
          break;
        case 249:
          seed = 3;
          break;
        case 250:
          seed = 73;
          break;
        case 251:
          seed = 76;
          break;
        case 252:
          seed = 206;
          break;
        case 253:
          seed = 28;
          break;
        case 254:
          seed = 2;
          break;
        default:
          seed = 169;
          break;
      }

      int mixed = keyHigh ^ keyLow;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int k = 0; k < chars.length; ++k) {
        if (k % 2 == 0) {
          chars[k] = (char) (chars[k] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[k]) & 0xff;
        } else {
          chars[k] = (char) (chars[k] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[k]) & 0xff;
        }
      }
      decodedStrings[hash] = new String(chars).intern();
    }
    return decodedStrings[hash];
  }
}

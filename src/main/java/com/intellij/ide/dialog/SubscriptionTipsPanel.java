/*
 * Builds a Swing panel of opt-in checkboxes, a collapsible HTML details pane and a toggle row,
 * then reports which boxes the user ticked. The constructor uses a SettingValue and an
 * ActionEvent2 to decide whether the panel is filled at all. If it is not, the constructor returns
 * with no components added and tipsAvailable still false, so collectTips returns null. The text of
 * each checkbox and pane comes from DialogBundle, using resource keys produced by decrypt, which
 * reads the string tables that the static block fills through unpack and unmask. Clicking the
 * arrow icon toggles the details pane and then runs the callbacks registered with addListener.
 */
package com.intellij.ide.dialog;

import com.intellij.icons.AllIcons;
import com.intellij.ide.ai.ActionEvent2;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class SubscriptionTipsPanel extends JPanel
{
	/**
	 * Both checkboxes are always created in the constructor, even when the early return means they
	 * are never added to the panel.
	 */
	private final JCheckBox noticeCheckBox;
	private final JCheckBox tipsCheckBox;

	/**
	 * Set only when the matching checkbox was actually added, so the is…Selected methods report
	 * false for a box the user never saw.
	 */
	private boolean tipsChecked = false;
	private boolean noticeChecked = false;
	/**
	 * Becomes true only once the constructor passes both early returns; collectTips uses it to
	 * tell "no panel" (null) from "panel, nothing ticked" (empty list).
	 */
	private boolean tipsAvailable = false;

	/**
	 * Run in registration order each time the details pane is shown or hidden by the arrow icon.
	 */
	private final List<Runnable> listeners = new ArrayList<>();

	/**
	 * Holds 11 packed segments; decrypt fills the slot of the same index in decryptedStrings
	 * lazily.
	 */
	private static final String[] encryptedStrings;
	private static final String[] decryptedStrings;

	// Splits the packed string blobs into their segments; each blob is decoded with its own key.
	static
	{
		String[] strings = new String[11];
		int count = unpack(strings, 0, "", 21, 32);
		unpack(strings, count, "", 22, 71);
		encryptedStrings = strings;
		decryptedStrings = new String[11];
	}

	SubscriptionTipsPanel(SettingValue settingValue, ActionEvent2 actionEvent2, long stringHash)
	{
		super(new GridBagLayout());

		// Each derived key is the caller's hash XORed with a fixed constant, so one hash drives
		// every lookup in this constructor.
		long messageKey = stringHash ^ 0x451c3e4faf7bL;
		// The 64-bit key is split into a top 16-bit char, a middle 32-bit int and a low 16-bit
		// char; for example 0x0001_0000_0002_0003 gives 1, 2 and 3.
		char messageKeyHigh = (char) (messageKey >>> 48);
		int messageKeyMiddle = (int) (messageKey << 16 >>> 32);
		char messageKeyLow = (char) (messageKey << 48 >>> 48);
		long eventKey = stringHash ^ 0x2a5152329ebcL;
		long infoKey = stringHash ^ 0x53da2d30df82L;
		long sendingKey = stringHash ^ 0x4b59c1c8a037L;
		long paneKey = stringHash ^ 0x3986782bd476L;
		long iconKey = stringHash ^ 0x79edb7896a63L;
		char iconKeyHigh = (char) (iconKey >>> 48);
		int iconKeyMiddle = (int) (iconKey << 16 >>> 32);
		char iconKeyLow = (char) (iconKey << 48 >>> 48);

		// This box's message gets one argument, the privacy-policy value that SettingValue
		// supplies for this event; the notice box below gets none.
		tipsCheckBox = new JCheckBox(DialogBundle.message(messageKeyHigh, messageKeyMiddle, messageKeyLow,
														  decrypt(-1625923350 - -31647, 1625923350 - 24144, (int) stringHash),
														  new Object[]{settingValue.privacyPolicy(actionEvent2)}));
		noticeCheckBox = new JCheckBox(DialogBundle.message(messageKeyHigh, messageKeyMiddle, messageKeyLow,
															decrypt(-1625923350 - -31648, -1625923350 - -18309, (int) stringHash),
															new Object[0]));
		// Stays true on the "other events" path, so there the tips box is always shown; only the
		// matching-event path can turn it off.
		boolean subscriptionTipsAvailable = true;
		if (actionEvent2.equals(settingValue.getActionEvent(eventKey)))
		{
			ApplicationInfoEx info = getApplicationInfo(infoKey);
			// Without a subscription form id the panel stays empty and tipsAvailable stays false.
			if (info.getSubscriptionFormId() == null)
			{
				return;
			}
			subscriptionTipsAvailable = info.areSubscriptionTipsAvailable();
		}
		else if (!settingValue.isOtherEventsSending(actionEvent2, sendingKey))
		{
			return;
		}

		tipsAvailable = true;

		// Each nextLine() call starts a new full-width row anchored top-left, so components stack
		// vertically in the order they are added.
		GridBag nextLine = new GridBag().setDefaultAnchor(GridBagConstraints.NORTHWEST)
				.setDefaultWeightX(1.0)
				.setDefaultFill(GridBagConstraints.HORIZONTAL);
		if (subscriptionTipsAvailable)
		{
			add(tipsCheckBox, nextLine.nextLine().insetBottom(15));
			tipsChecked = true;
		}
		// The notice box is added whenever the gate passes, unlike the tips box, which depends on
		// subscriptionTipsAvailable.
		add(noticeCheckBox, nextLine.nextLine());
		noticeChecked = true;

		JEditorPane tipsLink = createDescriptionPane(
				DialogBundle.message(messageKeyHigh, messageKeyMiddle, messageKeyLow,
									 decrypt(-1625923350 - -31649, 1625923350 - 11178, (int) stringHash),
									 new Object[0]), paneKey);
		tipsLink.addHyperlinkListener(new BrowserHyperlinkListener());
		// Starts hidden; only the toggle logic below makes it visible.
		tipsLink.setVisible(false);

		// Shared mutable flag, because the lambda and ToggleDetailsListener both need the same
		// state and a plain local cannot be reassigned from a lambda.
		AtomicBoolean collapsed = new AtomicBoolean(false);
		JEditorPane tipsHintLink = createDescriptionPane(
				DialogBundle.message(messageKeyHigh, messageKeyMiddle, messageKeyLow,
									 decrypt(-1625923350 - -31650, 1625923350 - 11182, (int) stringHash),
									 new Object[0]), paneKey);
		// This listener is handed the same flag and pane as the icon's action, so both controls
		// work on one state.
		tipsHintLink.addHyperlinkListener(new ToggleDetailsListener(this, collapsed, tipsLink));
		tipsHintLink.setFont(JBUI.Fonts.smallFont());

		ToggleIconLabel tipsHintIcon =
				ToggleIconLabel.create(iconKeyHigh, iconKeyMiddle, iconKeyLow, null, AllIcons.General.ArrowDown, () -> {
					// Flips the flag, shows the pane when the flag is true, then notifies
					// listeners after the visibility change.
					boolean c = !collapsed.get();
					collapsed.set(c);
					tipsLink.setVisible(collapsed.get());
					listeners.forEach(Runnable::run);
				});

		Box row = JBBox.createHorizontalBox();
		row.add(tipsHintIcon);
		row.add(tipsHintLink);

		// The icon and its link share one horizontal row, placed 15 pixels below the checkboxes;
		// the details pane sits under it.
		add(row, nextLine.nextLine().insetTop(15));
		add(tipsLink, nextLine.nextLine().insetTop(10));
	}

	/**
	 * Returns false when the tips box was never added, whatever its selection state.
	 */
	boolean isTipsSelected(long stringHash)
	{
		boolean b = this.tipsChecked;
		if (b)
		{
			b = tipsCheckBox.isSelected();
		}
		
		return b;
	}

	boolean isNoticeSelected(long stringHash)
	{
		boolean b = noticeChecked;
		if (b)
		{
			b = noticeCheckBox.isSelected();
		}
		
		return b;
	}

	void addListener(Runnable listener, long stringHash)
	{
		listeners.add(listener);
	}

	/**
	 * Returns null when the panel was not filled, an empty list when neither box is ticked, and
	 * otherwise one decoded entry per ticked box, tips first.
	 */
	@Nullable
	List collectTips(long stringHash)
	{
		long tipsKey = stringHash ^ 0x1ed7d94e1c2L;
		long noticeKey = stringHash ^ 0x1fe10fd98de1L;
		if (!tipsAvailable)
		{
			return null;
		}
		
		List list = new ArrayList<>();
		if (isTipsSelected(tipsKey))
		{
			list.add(decrypt(-791400660 - -(char) -2036, -791400660 - -(char) -6324, (int) stringHash));
		}

		if (isNoticeSelected(noticeKey))
		{
			list.add(decrypt(-791400660 - -(char) -2033, -791269590 + -(char) -15135, (int) stringHash));
		}

		return list;
	}

	@NotNull
	private static
	JBColor linkColor(long stringHash)
	{
		// Looks up a theme color by a decoded name and falls back to RGB 0x2470B3 in light themes
		// and DarculaColors.BLUE in dark ones.
		return JBColor.namedColor(decrypt(-1652137350 - 31388, 1652137350 + 27657, (int) stringHash),
								  new JBColor(new Color(2388147), DarculaColors.BLUE));
	}

	private static
	JEditorPane createDescriptionPane(@NlsContexts.DetailedDescription String text, long stringHash)
	{
		// The pane's HTML starts with an element whose tag name is decoded, holding a CSS font
		// rule that uses the small font, the disabled-label foreground and the link color; the
		// given text is then inserted raw inside a body element, and the whole is wrapped in html.
		long htmlBottomColor = stringHash ^ 0x13d17ab8ef20L;
		JEditorPane editorPane = new SwingHelper.HtmlViewerBuilder().create();
		HtmlBuilder builder = new HtmlBuilder();
		HtmlChunk.Element body = HtmlChunk.tag(decrypt(-415491900 - -(char) -4043, 415360830 + (char) -1862, (int) stringHash));
		JBFont font = JBUI.Fonts.smallFont();
		Color bottomLabelForeground = UIUtil.getLabelDisabledForeground();
		JBColor foregroundColor = linkColor(htmlBottomColor);
		builder.append(body.addRaw(UIUtil.getCssFontDeclaration(font, bottomLabelForeground, foregroundColor, null)));
		builder.append(HtmlChunk.raw(text).wrapWith(HtmlChunk.body()));
		editorPane.setText(builder.wrapWith(HtmlChunk.html()).toString());

		return editorPane;
	}

	private static
	ApplicationInfoEx getApplicationInfo(long stringHash)
	{
		// Outside a running application ApplicationInfo.getInstance() is not consulted; the shadow
		// instance is used instead, and the result is cast to ApplicationInfoEx for the
		// subscription queries.
		ApplicationInfo info = ApplicationManager.getApplication() != null ? ApplicationInfo.getInstance() : null;
		if (info == null)
		{
			info = ApplicationInfoImpl.getShadowInstance();
		}
		return (ApplicationInfoEx) info;
	}

	private static
	int unpack(String[] target, int count, String blob, int firstLength, int key)
	{
		int position = 0;
		int length = firstLength;
		while (true)
		{
			// Each segment is unmasked with this blob's key before it is stored.
			target[count++] = unmask(blob.substring(position, position + length), key);
			position += length;
			// Stops once the read position reaches the end of the blob; for example, a 10-char
			// blob with firstLength 4 reads chars 0–3, takes char 4 as the next length, and
			// continues from 5.
			if (position >= blob.length())
			{
				return count;
			}
			// the next segment's length is stored in the char before it
			length = blob.charAt(position);
			position++;
		}
	}

	private static
	String unmask(String segment, int key)
	{
		// The do-while runs its body before the length check, so a segment needs at least one
		// char.
		char[] chars = segment.toCharArray();
		int position = 0;
		do
		{
			// Each char is XORed with the blob key combined with a mask that repeats every 7
			// positions.
			chars[position] = (char) (chars[position] ^ (key ^ segmentMask(position % 7)));
			position++;
		}
		while (position < chars.length);
		return new String(chars).intern();
	}

	private static
	int segmentMask(int index)
	{
		switch (index)
		{
			case 0: return 9;
			case 1: return 64;
			case 2: return 70;
			case 3: return 72;
			case 4: return 34;
			case 5: return 70;
			default: return 109;
		}
	}

	// Decodes a packed string on first use and caches the result.
	private static
	String decrypt(int index, int seed, int key)
	{
		// The low 16 bits of index^key^constant pick the slot; the caller's values must give a
		// slot below 11, the size of both tables.
		int slot = (index ^ key ^ 0xffff8623) & 0xffff;
		if (decryptedStrings[slot] == null)
		{
			char[] chars = encryptedStrings[slot].toCharArray();
			// The first, still-encoded char chooses a shift through substitute, and that shift is
			// subtracted from both lane seeds.
			int shift = substitute(chars[0] & 0xff);
			int mixed = seed ^ key;
			// Subtraction wraps into 0–255; for example, with mixed 0x1234 and a shift of 0x50,
			// even = 0x34−0x50 = −28 → 228 and odd = 0x12−0x50 = −62 → 194.
			int even = (mixed & 0xff) - shift;
			if (even < 0)
			{
				even += 256;
			}
			int odd = ((mixed & 0xffff) >>> 8) - shift;
			if (odd < 0)
			{
				odd += 256;
			}
			for (int position = 0; position < chars.length; position++)
			{
				if (position % 2 == 0)
				{
					chars[position] = (char) (chars[position] ^ even);
					// Even and odd positions each keep their own running key: rotate the 8-bit
					// value right by 3, then XOR it with the char just decoded, so every later
					// char in that lane depends on the earlier output.
					even = ((even >>> 3 | even << 5) ^ chars[position]) & 0xff;
				}
				else
				{
					chars[position] = (char) (chars[position] ^ odd);
					odd = ((odd >>> 3 | odd << 5) ^ chars[position]) & 0xff;
				}
			}
			// Interned and cached, so later calls for the same slot return the same String without
			// decoding again.
			decryptedStrings[slot] = new String(chars).intern();
		}
		return decryptedStrings[slot];
	}

	private static
	int substitute(int value)
	{
		// Callers pass a value masked to 0–255, so every input is listed here except 255, which
		// falls to the default.
		switch (value)
		{
			case 0: return 148; case 1: return 227; case 2: return 23; case 3: return 17;
			case 4: return 11; case 5: return 177; case 6: return 189; case 7: return 39;
			case 8: return 114; case 9: return 26; case 10: return 191; case 11: return 31;
			case 12: return 73; case 13: return 105; case 14: return 205; case 15: return 120;
			case 16: return 106; case 17: return 154; case 18: return 158; case 19: return 181;
			case 20: return 60; case 21: return 223; case 22: return 12; case 23: return 38;
			case 24: return 121; case 25: return 34; case 26: return 209; case 27: return 224;
			case 28: return 103; case 29: return 20; case 30: return 93; case 31: return 194;
			case 32: return 157; case 33: return 245; case 34: return 186; case 35: return 253;
			case 36: return 46; case 37: return 240; case 38: return 57; case 39: return 53;
			case 40: return 71; case 41: return 10; case 42: return 131; case 43: return 37;
			case 44: return 18; case 45: return 168; case 46: return 212; case 47: return 97;
			case 48: return 32; case 49: return 27; case 50: return 235; case 51: return 81;
			case 52: return 179; case 53: return 30; case 54: return 234; case 55: return 52;
			case 56: return 208; case 57: return 68; case 58: return 61; case 59: return 79;
			case 60: return 5; case 61: return 137; case 62: return 35; case 63: return 33;
			case 64: return 25; case 65: return 51; case 66: return 251; case 67: return 202;
			case 68: return 249; case 69: return 129; case 70: return 225; case 71: return 132;
			case 72: return 171; case 73: return 175; case 74: return 187; case 75: return 83;
			case 76: return 64; case 77: return 56; case 78: return 87; case 79: return 231;
			case 80: return 139; case 81: return 201; case 82: return 96; case 83: return 7;
			case 84: return 140; case 85: return 54; case 86: return 125; case 87: return 8;
			case 88: return 88; case 89: return 147; case 90: return 122; case 91: return 226;
			case 92: return 104; case 93: return 250; case 94: return 75; case 95: return 156;
			case 96: return 207; case 97: return 243; case 98: return 80; case 99: return 0;
			case 100: return 248; case 101: return 40; case 102: return 107; case 103: return 228;
			case 104: return 213; case 105: return 3; case 106: return 192; case 107: return 237;
			case 108: return 59; case 109: return 1; case 110: return 50; case 111: return 126;
			case 112: return 203; case 113: return 134; case 114: return 180; case 115: return 160;
			case 116: return 242; case 117: return 109; case 118: return 16; case 119: return 2;
			case 120: return 215; case 121: return 9; case 122: return 173; case 123: return 172;
			case 124: return 178; case 125: return 76; case 126: return 112; case 127: return 115;
			case 128: return 195; case 129: return 155; case 130: return 219; case 131: return 118;
			case 132: return 78; case 133: return 29; case 134: return 151; case 135: return 127;
			case 136: return 136; case 137: return 165; case 138: return 84; case 139: return 116;
			case 140: return 4; case 141: return 41; case 142: return 91; case 143: return 69;
			case 144: return 184; case 145: return 124; case 146: return 14; case 147: return 198;
			case 148: return 133; case 149: return 99; case 150: return 152; case 151: return 200;
			case 152: return 230; case 153: return 204; case 154: return 211; case 155: return 233;
			case 156: return 229; case 157: return 146; case 158: return 170; case 159: return 77;
			case 160: return 70; case 161: return 185; case 162: return 169; case 163: return 214;
			case 164: return 113; case 165: return 108; case 166: return 244; case 167: return 21;
			case 168: return 217; case 169: return 48; case 170: return 162; case 171: return 239;
			case 172: return 47; case 173: return 123; case 174: return 196; case 175: return 236;
			case 176: return 163; case 177: return 90; case 178: return 206; case 179: return 58;
			case 180: return 222; case 181: return 141; case 182: return 86; case 183: return 24;
			case 184: return 176; case 185: return 55; case 186: return 130; case 187: return 100;
			case 188: return 210; case 189: return 43; case 190: return 22; case 191: return 63;
			case 192: return 220; case 193: return 150; case 194: return 62; case 195: return 216;
			case 196: return 82; case 197: return 135; case 198: return 94; case 199: return 6;
			case 200: return 110; case 201: return 72; case 202: return 117; case 203: return 183;
			case 204: return 42; case 205: return 164; case 206: return 89; case 207: return 101;
			case 208: return 232; case 209: return 174; case 210: return 218; case 211: return 74;
			case 212: return 28; case 213: return 44; case 214: return 241; case 215: return 188;
			case 216: return 49; case 217: return 19; case 218: return 153; case 219: return 167;
			case 220: return 142; case 221: return 92; case 222: return 111; case 223: return 247;
			case 224: return 252; case 225: return 65; case 226: return 246; case 227: return 138;
			case 228: return 144; case 229: return 190; case 230: return 193; case 231: return 128;
			case 232: return 159; case 233: return 36; case 234: return 255; case 235: return 145;
			case 236: return 182; case 237: return 161; case 238: return 221; case 239: return 143;
			case 240: return 13; case 241: return 98; case 242: return 238; case 243: return 199;
			case 244: return 15; case 245: return 85; case 246: return 197; case 247: return 166;
			case 248: return 95; case 249: return 67; case 250: return 102; case 251: return 66;
			case 252: return 119; case 253: return 254; case 254: return 149;
			default: return 45;
		}
	}

}

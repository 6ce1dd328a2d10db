/*
 * Builds a banner body for a WizardState. createContentPanel gets an outer JBPanel from a
 * reflected static factory, obtains two more components through reflected calls on this instance,
 * and centers them in one column with GroupLayout. createInfoPanel and createButtonPanel each
 * create an empty panel and register a Consumer on a state object that clears and refills that
 * panel for every title or action list it receives. Methods and fields are resolved through
 * ReflectionHelper from a numeric id and a long key passed down each call chain. Exceptions from
 * those calls are unwrapped and rethrown unchecked. Strings come from a table unpacked by the
 * static initializer and decoded per slot by decodeString.
 */
package com.intellij.ide.options.panel;

import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.ai.terms.ActionItem2;
import com.intellij.ide.ai.terms.WizardState;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * A banner panel whose generic state type is WizardState. Both builder methods read a WizardState
 * from an instance field found by reflection and register their consumers on it.
 */
class ActionPanel
extends AbstractBannerPanel<WizardState> {
    /**
     * Holds the raw strings unpacked by the static initializer, indexed by slot. decodeString
     * reads an entry only on the first request for that slot.
     */
    private static final String[] ENCODED_VALUES;
    /**
     * Per-slot cache of decoded strings with the same ten slots as the raw table. A null entry
     * means that slot has not been decoded yet.
     */
    private static final String[] DECODED_VALUES;

    // Unpacks the encoded string table.
    static {
        // Ten slots receive the unpacked strings in order through count. The array is published to
        // ENCODED_VALUES only after the second source has been consumed.
        String[] values = new String[10];
        int count = 0;
        // The first source of chunks, with length as the read limit. After each chunk comes a char
        // that gives the next chunk's length.
        String encoded = "";
        int length = ""
                .length();
        // Length of the first chunk. Later lengths are read from the source itself, so after each
        // chunk position points at a length char, which the following position++ skips.
        char chunkLength = '\u0015';
        int position = -1;
        // Each pass of this labeled loop decodes one chunk. continue outer starts the next chunk
        // of the first source, and break outer ends unpacking once the second source is finished.
        outer: while (true) {
            // Seed 9 is the key for every chunk of the first source; the switch to the second
            // source sets seed 99 further down.
            int seed = 9;
            position++;
            // Takes the next chunkLength chars starting at position. Just before this, position
            // was stepped past a length char, or from -1 to 0 for the very first chunk.
            String chunk = encoded.substring(position, position + chunkLength);
            // mode is -1 while the first source is read and 0 once the second source is read. It
            // decides what happens after each chunk is complete.
            int mode = -1;
            while (true) {
                int currentMode = mode;
                int previousMode = mode;
                // The chunk is decoded in place in this char array. buffer, source and target all
                // refer to the same array, so writes through target show up in the later new
                // String(buffer).
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                // The XOR key is the seed for the whole chunk. It stays the same from char to
                // char; only the mask changes.
                int key = seed;
                int pending;
                // A one-char chunk goes straight to the XOR step. Longer chunks first pass the end
                // check, which finds index 0 below the limit and then clears pending.
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                // Alternates between the end check (pending set) and XORing one char (pending
                // clear) until index reaches the chunk length.
                while (true) {
                    if (pending != 0) {
                        int remaining = limit;
                        char[] source = buffer;
                        int savedKey = key;
                        limit = remaining;
                        // The chunk is finished once index has reached its length. Its text is
                        // then stored, and mode selects the next chunk.
                        if (remaining <= index) {
                            // Interning makes equal unpacked strings share one instance, in the
                            // same way decodeString interns its results.
                            String decoded = new String(buffer).intern();
                            int decodedLength = limit;
                            // currentMode is -1 for the first source and 0 for the second, so the
                            // default branch handles the first source and case 0 handles the
                            // second.
                            switch (currentMode) {
                                case 0: {
                                    // The finished chunk fills the next of the ten slots. count
                                    // rises by one per chunk across both sources.
                                    values[count++] = decoded;
                                    // Moves past the stored chunk onto the next length char. If
                                    // that char is still inside the source, its value becomes the
                                    // next chunk length, and break leads to the seed-99 setup
                                    // below.
                                    if ((position += chunkLength) < length) {
                                        chunkLength = encoded.charAt(position);
                                        break;
                                    }
                                    // Both static tables are assigned only here, after every chunk
                                    // of both sources is stored. DECODED_VALUES starts as ten
                                    // nulls, so every slot is decoded lazily.
                                    ENCODED_VALUES = values;
                                    DECODED_VALUES = new String[10];
                                    break outer;
                                }
                                default: {
                                    values[count++] = decoded;
                                    // If more of the first source remains, the next length is
                                    // read. continue outer then restarts with seed 9, and
                                    // position++ steps onto the chunk body.
                                    if ((position += chunkLength) < length) {
                                        chunkLength = encoded.charAt(position);
                                        continue outer;
                                    }
                                    // Otherwise reading switches to the second source. Its first
                                    // chunk length is 18 and position is reset to -1, so the
                                    // shared setup below increments it to 0.
                                    encoded = "";
                                    length = ""
                                            .length();
                                    chunkLength = '\u0012';
                                    position = -1;
                                    break;
                                }
                            }
                            // Shared setup for the second source: seed 99, step onto the chunk
                            // body, and mode 0 so the next completed chunk goes to case 0.
                            seed = 99;
                            position++;
                            chunk = encoded.substring(position, position + chunkLength);
                            mode = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    // XOR step: index % 7 picks one of seven masks, and the char at index is XORed
                    // with the seed combined with that mask.
                    int xorKey = key;
                    char[] target = buffer;
                    int offset = index;
                    while (true) {
                        char[] targetChars = target;
                        int targetIndex = offset;
                        int keyPart = xorKey;
                        char current = target[offset];
                        int mask;
                        switch (index % 7) {
                            case 0: {
                                mask = 47;
                                break;
                            }
                            case 1: {
                                mask = 62;
                                break;
                            }
                            case 2: {
                                mask = 64;
                                break;
                            }
                            case 3: {
                                mask = 53;
                                break;
                            }
                            case 4: {
                                mask = 77;
                                break;
                            }
                            case 5: {
                                mask = 20;
                                break;
                            }
                            default: {
                                mask = 66;
                                break;
                            }
                        }
                        // Worked example: with seed 9 at index 0 the mask is 47, so the char is
                        // XORed with 9 ^ 47, which is 38.
                        targetChars[targetIndex] = (char) (current ^ (keyPart ^ mask));
                        index++;
                        // key holds the seed, 9 or 99, so it is nonzero here. Each char is
                        // therefore XORed once before control goes back to the end check.
                        if (key != 0) {
                            pending = 1;
                            break;
                        }
                        xorKey = key;
                        target = buffer;
                        offset = key;
                    }
                }
            }
        }
    }

    ActionPanel(@NotNull WizardState wizardState, long l) {
        // The long key is XORed with a fixed constant before it reaches the superclass, which
        // receives it ahead of the state.
        super(l ^ 0x4a0410db629cL, wizardState);
    }

    @Override
    protected boolean isHeaderEnabled() {
        return true;
    }

    /**
     * Builds the outer panel and arranges two components in one centered column. Every lookup id
     * here is paired with l, and every argument key is derived from it.
     */
    @Override
    @NotNull
    JPanel createContentPanel(long l) {
        try {
            // Each argument key is l XORed with its own constant, so one caller key yields
            // distinct keys for the panel factory and for each of the two component calls.
            long panelKey = l ^ 0x2307c9a1e383L;
            long infoKey = l ^ 0x54a810cd7670L;
            long buttonKey = l ^ 0x604956668dc2L;
            // Splits the 64-bit key into its top 16, middle 32 and low 16 bits so it can travel as
            // char, int and char. For 0x0001_0000_0002_0003 this gives 1, 2 and 3, the same split
            // that createButtonPanel reassembles from its parameters.
            int buttonKeyHigh = (int) (buttonKey >>> 48);
            int buttonKeyMid = (int) (buttonKey << 16 >>> 32);
            int buttonKeyLow = (int) (buttonKey << 48 >>> 48);
            // The panel factory is invoked with a null receiver, so the resolved method has to be
            // static. Its arguments are built by ReflectionHelper.args from panelKey.
            Object[] panelArgs = ReflectionHelper.args(panelKey);
            Method panelFactory = ReflectionHelper.method(4727927957295013736L, l);
            JBPanel created;
            try {
                // The result is cast to JBPanel. Any other return type throws ClassCastException,
                // which the outer catch hands to rethrow.
                created = (JBPanel) panelFactory.invoke(null, panelArgs);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JBPanel panel = created;
            // The layout is created for this panel and installed on it. A GroupLayout only accepts
            // the container it was built for.
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            // Both axes start as sequential groups. Horizontally the column is flanked by gaps;
            // vertically the two components are stacked with gaps between and around them.
            GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            // This call and the next are invoked on this instance, so they resolve to instance
            // methods. Their results are cast to JComponent inside the outer try.
            Object[] infoArgs = ReflectionHelper.args(infoKey);
            Method infoFactory = ReflectionHelper.method(4612680260095115549L, l);
            JComponent infoResult;
            try {
                infoResult = (JComponent) infoFactory.invoke(this, infoArgs);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JComponent infoPanel = infoResult;
            // The key for the second component is passed as its high, middle and low parts, with
            // the 16-bit parts cast back to char.
            Object[] buttonArgs = ReflectionHelper.args((char) buttonKeyHigh, buttonKeyMid, (char) buttonKeyLow);
            Method buttonFactory = ReflectionHelper.method(4612757498176668324L, l);
            JComponent buttonPanel;
            try {
                buttonPanel = (JComponent) buttonFactory.invoke(this, buttonArgs);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // addGap(0, 0, 32767) is a gap with no minimum or preferred size and a maximum of
                // Short.MAX_VALUE. The two flanking gaps absorb spare width equally, which keeps
                // the CENTER-aligned column in the middle.
                horizontal.addGap(0, 0, 32767)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(infoPanel)
                        .addComponent(buttonPanel)).addGap(0, 0, 32767);
                // Vertically the same stretchable gaps sit above and below, centering the stack.
                // There is a 40-pixel gap between the components and a 14-pixel gap after the
                // second; JBUI.scale turns these into 80 and 28 at a 2.0 scale factor.
                vertical.addGap(0, 0, 32767).addComponent(infoPanel).addGap(JBUI.scale(40)).addComponent(buttonPanel)
                        .addGap(JBUI.scale(14)).addGap(0, 0, 32767);
                return panel;
            }
            catch (IllegalArgumentException e) {
                // passThrough returns the same object, so the layout's IllegalArgumentException is
                // thrown again unchanged and then reaches the outer Throwable handler.
                throw passThrough(e);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reports a count of zero for every key.
     */
    @Override
    int getCount(long l) {
        return 0;
    }

    /**
     * Creates the panel for the header text and registers a consumer that rebuilds it for each
     * title. The returned panel is the same instance the consumer fills later, so the caller
     * places it once and it updates in place.
     */
    @NotNull
    private JComponent createInfoPanel(long l) {
        try {
            // Derives the keys for the panel factory and for the registration call from l, each
            // with its own XOR constant.
            long panelKey = l ^ 0x77afd96c95f3L;
            long subscribeKey = l ^ 0x1f18148691L;
            // The registration key is split into high, middle and low parts, as in
            // createContentPanel.
            int subscribeKeyHigh = (int) (subscribeKey >>> 48);
            int subscribeKeyMid = (int) (subscribeKey << 16 >>> 32);
            int subscribeKeyLow = (int) (subscribeKey << 48 >>> 48);
            Object[] panelArgs = ReflectionHelper.args(panelKey);
            Method panelFactory = ReflectionHelper.method(4029786829870360856L, l);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // The state object is read from an instance field found by id and key and cast to
                // WizardState. The consumer below is registered on that object.
                WizardState state = (WizardState) ReflectionHelper.field(4029845756696367897L, l).get(this);
                // Rebuilds the panel with the icon, the given title and a subtitle whenever a title arrives.
                Object[] subscribeArgs = ReflectionHelper.args((char) subscribeKeyHigh, subscribeKeyMid, ReflectionHelper.field(4029704242143086648L, l).get(null), (Consumer<String>) title -> {
                    try {
                        // The consumer uses its own fixed key rather than l. Its lookups and its
                        // decodeString call therefore do not depend on the key passed to
                        // createInfoPanel.
                        long lambdaKey = 42512406930634L;
                        long textKey = lambdaKey ^ 0x609b6e4f111aL;
                        int textKeyHigh = (int) (textKey >>> 48);
                        int textKeyMid = (int) (textKey << 16 >>> 32);
                        int textKeyLow = (int) (textKey << 48 >>> 48);
                        // Each title starts from an empty panel, so a new title replaces the
                        // previous labels instead of adding more. A fresh GroupLayout is installed
                        // so no groups from an earlier rebuild remain.
                        panel.removeAll();
                        GroupLayout layout = new GroupLayout(panel);
                        // StateFlags.current() is read before any layout work. If it returns null,
                        // the consumer returns early and leaves the panel cleared, without the
                        // revalidate and repaint at the end.
                        String[] flags = StateFlags.current();
                        panel.setLayout(layout);
                        GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
                        GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
                        layout.setHorizontalGroup(horizontal);
                        String[] flagsCopy = flags;
                        content: {
                            try {
                                layout.setVerticalGroup(vertical);
                                if (flagsCopy == null) {
                                    return;
                                }
                                // A null title jumps past the label code to the end of the block.
                                // The panel is left empty but is still revalidated and repainted.
                                if (title == null) {
                                    break content;
                                }
                            }
                            catch (IllegalArgumentException e) {
                                throw passThrough(e);
                            }
                            // The application icon is loaded at size 48 for the panel's own scale
                            // context, so it follows that panel's HiDPI scaling.
                            JLabel iconLabel = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
                            JLabel titleLabel = new JLabel(title);
                            // The subtitle comes from a static reflected call. Its arguments are
                            // the split text key, a string from decodeString and an empty Object
                            // array.
                            Object[] textArgs = ReflectionHelper.args((char) textKeyHigh, textKeyMid, (char) textKeyLow,
                                    decodeString(-820629270 - -5224, -820629270 - -13333, (int) lambdaKey), new Object[0]);
                            Method textMethod = ReflectionHelper.method(-1923279471014838805L, lambdaKey);
                            String subtitle;
                            try {
                                subtitle = (String) textMethod.invoke(null, textArgs);
                            }
                            catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            JLabel subtitleLabel = new JLabel(subtitle);
                            // The title is the only label with a custom font: the regular font
                            // enlarged with biggerOn(17) and made bold.
                            titleLabel.setFont(JBFont.regular().biggerOn(17.0F).asBold());
                            // Horizontally the three labels share one CENTER-aligned parallel
                            // group, so each is centered over the others. Adding them to the
                            // groups is what makes them children of the panel.
                            horizontal.addComponent(iconLabel).addComponent(titleLabel).addComponent(subtitleLabel);
                            // Vertical order: an 8-pixel top gap, the icon, a 14-pixel gap, the
                            // title, a 6-pixel gap, then the subtitle. Every gap is scaled with
                            // JBUI.scale.
                            vertical.addGap(JBUI.scale(8)).addComponent(iconLabel).addGap(JBUI.scale(14)).addComponent(titleLabel)
                                    .addGap(JBUI.scale(6)).addComponent(subtitleLabel);
                        }
                        // revalidate makes Swing lay the panel out again after its children
                        // changed, and repaint redraws it.
                        panel.revalidate();
                        panel.repaint();
                    }
                    catch (Throwable t) {
                        throw rethrow(t);
                    }
                }, (char) subscribeKeyLow);
                Method subscribe = ReflectionHelper.method(4007180767640861559L, l);
                try {
                    // The registration method is invoked on the state object with the consumer
                    // among its arguments. From then on, the consumer is the only shown code that
                    // puts labels into this panel.
                    subscribe.invoke(state, subscribeArgs);
                }
                catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return panel;
            }
            catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Creates the panel of action buttons and registers a consumer that rebuilds it from each list
     * of action items. The key arrives split into char, int and char parts.
     */
    @NotNull
    private JComponent createButtonPanel(char keyHigh, int keyMid, char keyLow) {
        try {
            // Reassembles the 64-bit key. keyHigh fills the top 16 bits, keyMid << 32 >>> 16
            // places the int's 32 bits in the middle without sign extension, and keyLow << 48 >>>
            // 48 keeps only the low 16 bits. Parts 1, 2 and 3 give back 0x0001_0000_0002_0003.
            long l = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long panelKey = l ^ 0x434e9fc76e41L;
            long subscribeKey = l ^ 0x34fe5ebf7d23L;
            int subscribeKeyHigh = (int) (subscribeKey >>> 48);
            int subscribeKeyMid = (int) (subscribeKey << 16 >>> 32);
            int subscribeKeyLow = (int) (subscribeKey << 48 >>> 48);
            Object[] panelArgs = ReflectionHelper.args(panelKey);
            Method panelFactory = ReflectionHelper.method(-3720367861654121814L, l);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // As in createInfoPanel, a WizardState is read from a reflected instance field,
                // and the list consumer is registered on it.
                WizardState state = (WizardState) ReflectionHelper.field(-3720299039218243413L, l).get(this);
                // Rebuilds the panel with one button per action; the first button gets extra setup.
                Object[] subscribeArgs = ReflectionHelper.args((char) subscribeKeyHigh, subscribeKeyMid, ReflectionHelper.field(-3722669381077446658L, l).get(null), (Consumer<List>) actions -> {
                    try {
                        // Like the title consumer, this one uses a fixed key. Each constant XORed
                        // with it gives a separate key for one of the lookups below.
                        long lambdaKey = 74330055208539L;
                        long nameKey = lambdaKey ^ 0x355fb65efad0L;
                        long detailsKey = lambdaKey ^ 0x363473436f9eL;
                        long actionKey = lambdaKey ^ 0x43f2c622963dL;
                        long styleKey = lambdaKey ^ 0x3a935a560204L;
                        int styleKeyHigh = (int) (styleKey >>> 48);
                        int styleKeyMid = (int) (styleKey << 16 >>> 32);
                        int styleKeyLow = (int) (styleKey << 48 >>> 48);
                        long focusKey = lambdaKey ^ 0x5f7e1d88dd5L;
                        long extraKey = lambdaKey ^ 0x6772cc6eaecdL;
                        int extraKeyHigh = (int) (extraKey >>> 48);
                        int extraKeyMid = (int) (extraKey << 16 >>> 32);
                        int extraKeyLow = (int) (extraKey << 48 >>> 48);
                        // If StateFlags.current() is null, the rebuild ends right after the panel
                        // is cleared and the new layout installed. The button list, linkSize and
                        // revalidation are all skipped.
                        String[] flags = StateFlags.current();
                        // Clearing first and installing a fresh layout means every list rebuilds
                        // the buttons from scratch, so a repeated list does not duplicate buttons.
                        panel.removeAll();
                        GroupLayout layout = new GroupLayout(panel);
                        panel.setLayout(layout);
                        GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
                        GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
                        layout.setHorizontalGroup(horizontal);
                        layout.setVerticalGroup(vertical);
                        // Collects only the per-action buttons. The extra button added after the
                        // loop is not in this list, so linkSize below evens out widths among
                        // action buttons only.
                        ArrayList buttons = new ArrayList<>();
                        String[] flagsCopy = flags;
                        content: {
                            try {
                                if (flagsCopy == null) {
                                    return;
                                }
                                // A null list skips to the tail: an empty buttons list is linked,
                                // and the empty panel is revalidated and repainted.
                                if (actions == null) {
                                    break content;
                                }
                            }
                            catch (IllegalArgumentException e) {
                                throw passThrough(e);
                            }
                            // index walks the list. size is fetched again on every pass, so the
                            // loop ends when index reaches the list's current size.
                            int index = 0;
                            while (true) {
                                int current = index;
                                Object[] sizeArgs = ReflectionHelper.noArgs();
                                Method sizeMethod = ReflectionHelper.method(8013435881061300007L, lambdaKey);
                                int size;
                                try {
                                    // The reflected size call is invoked on the actions list
                                    // itself, and its Integer result is unboxed.
                                    size = (Integer) sizeMethod.invoke(actions, sizeArgs);
                                }
                                catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // While index is below size, the item at index becomes a button.
                                // Once it reaches size, the loop adds the closing 24-pixel gap and
                                // exits, so an empty list still ends with the extra button and no
                                // action buttons.
                                if (current < size) {
                                    Object[] getArgs = ReflectionHelper.args(index);
                                    Method getMethod = ReflectionHelper.method(8013826307098129267L, lambdaKey);
                                    Object element;
                                    try {
                                        element = getMethod.invoke(actions, getArgs);
                                    }
                                    catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    // The element is cast to ActionItem2. Any other element type
                                    // fails here with ClassCastException, which the outer handler
                                    // rethrows.
                                    ActionItem2 item = (ActionItem2) element;
                                    // Name and details are read from the item by reflected
                                    // instance calls, using keys derived from the fixed consumer
                                    // key.
                                    Object[] nameArgs = ReflectionHelper.args(nameKey);
                                    Method nameMethod = ReflectionHelper.method(7861521216944594523L, lambdaKey);
                                    String nameResult;
                                    try {
                                        nameResult = (String) nameMethod.invoke(item, nameArgs);
                                    }
                                    catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    String name = nameResult;
                                    Object[] detailsArgs = ReflectionHelper.args(detailsKey);
                                    Method detailsMethod = ReflectionHelper.method(7861149779999968499L, lambdaKey);
                                    String detailsResult;
                                    try {
                                        detailsResult = (String) detailsMethod.invoke(item, detailsArgs);
                                    }
                                    catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    String details = detailsResult;
                                    // A static reflected call receives the item before its button
                                    // is created.
                                    Object[] prepareArgs = ReflectionHelper.args(item);
                                    Method prepareMethod = ReflectionHelper.method(7815348041178957226L, lambdaKey);
                                    try {
                                        prepareMethod.invoke(null, prepareArgs);
                                    }
                                    catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    // The button factory receives the name, the details, a
                                    // Supplier that calls item.execute() only when asked, and the
                                    // action key. item is declared inside the loop, so each
                                    // supplier is tied to its own list element.
                                    Object[] buttonArgs = ReflectionHelper.args(name, details, (Supplier<CompletionStage>) () -> item.execute(), actionKey);
                                    Method buttonFactory = ReflectionHelper.method(7861613194528540714L, lambdaKey);
                                    JButton button;
                                    try {
                                        button = (JButton) buttonFactory.invoke(this, buttonArgs);
                                    }
                                    catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    // width first carries the index so the block can tell the
                                    // first button apart. It is then overwritten with the scaled
                                    // 286 that every action button gets.
                                    int width;
                                    widthBlock: {
                                        IllegalArgumentException failure;
                                        IllegalArgumentException rethrown;
                                        failed: {
                                            try {
                                                if (flagsCopy == null) {
                                                    break;
                                                }
                                                width = index;
                                                if (flagsCopy == null) {
                                                    break widthBlock;
                                                }
                                            }
                                            catch (IllegalArgumentException e) {
                                                try {
                                                    throw passThrough(e);
                                                }
                                                catch (IllegalArgumentException inner) {
                                                    failure = inner;
                                                    break failed;
                                                }
                                            }
                                            firstOnly: {
                                                try {
                                                    try {
                                                        // Only the button at index 0 gets the two extra
                                                        // reflected calls. Each is invoked on this instance
                                                        // with the button as its first argument; every other
                                                        // button goes straight to being added.
                                                        if (width != 0) {
                                                            break firstOnly;
                                                        }
                                                    }
                                                    catch (IllegalArgumentException e) {
                                                        failure = e;
                                                        break failed;
                                                    }
                                                    // The style key follows the button as three split
                                                    // parts, while the focus key below is passed whole.
                                                    Object[] styleArgs = ReflectionHelper.args(button, (char) styleKeyHigh, styleKeyMid, (char) styleKeyLow);
                                                    Method styleMethod = ReflectionHelper.method(7831857607955131132L, lambdaKey);
                                                    try {
                                                        styleMethod.invoke(this, styleArgs);
                                                    }
                                                    catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    Object[] focusArgs = ReflectionHelper.args(button, focusKey);
                                                    Method focusMethod = ReflectionHelper.method(7882889510844266996L, lambdaKey);
                                                    try {
                                                        focusMethod.invoke(this, focusArgs);
                                                    }
                                                    catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                }
                                                catch (IllegalArgumentException e) {
                                                    rethrown = e;
                                                    throw passThrough(rethrown);
                                                }
                                            }
                                            // The button is appended to buttons by a reflected
                                            // call invoked on the list itself. Buttons stay in
                                            // list order for linkSize.
                                            Object[] addArgs = ReflectionHelper.args(button);
                                            Method addMethod = ReflectionHelper.method(7797871660975761875L, lambdaKey);
                                            try {
                                                addMethod.invoke(buttons, addArgs);
                                            }
                                            catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            // Every action button gets a preferred and maximum
                                            // width of 286 scaled pixels, for example 572 at a 2.0
                                            // scale factor.
                                            width = JBUI.scale(286);
                                            break widthBlock;
                                        }
                                        try {
                                            throw passThrough(failure);
                                        }
                                        catch (IllegalArgumentException e) {
                                            rethrown = e;
                                        }
                                        throw passThrough(rethrown);
                                    }
                                    int buttonWidth = width;
                                    // Each action button gets a fixed height of 46 scaled pixels.
                                    int buttonHeight = JBUI.scale(46);
                                    advance: {
                                        gapDone: {
                                            IllegalArgumentException failure;
                                            try {
                                                // A minimum of -1 is GroupLayout.DEFAULT_SIZE,
                                                // meaning the button's own minimum. Preferred and
                                                // maximum are pinned to the chosen size, so the
                                                // button does not stretch along either axis.
                                                horizontal.addComponent(button, -1, buttonWidth, buttonWidth);
                                                vertical.addComponent(button, -1, buttonHeight, buttonHeight);
                                                if (flagsCopy == null) {
                                                    break advance;
                                                }
                                                // The size is read again to decide whether a gap
                                                // should follow this button.
                                                int position = index;
                                                Object[] countArgs = ReflectionHelper.noArgs();
                                                Method countMethod = ReflectionHelper.method(8013435881061300007L, lambdaKey);
                                                int count;
                                                try {
                                                    count = (Integer) countMethod.invoke(actions, countArgs);
                                                }
                                                catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                // No gap follows the last button. With three
                                                // actions, indices 0 and 1 get a 6-pixel gap and
                                                // index 2 does not, because 2 >= 3 - 1.
                                                if (position >= count - 1) {
                                                    break gapDone;
                                                }
                                            }
                                            catch (IllegalArgumentException e) {
                                                try {
                                                    throw passThrough(e);
                                                }
                                                catch (IllegalArgumentException inner) {
                                                    failure = inner;
                                                    throw passThrough(failure);
                                                }
                                            }
                                            try {
                                                vertical.addGap(JBUI.scale(6));
                                                break gapDone;
                                            }
                                            catch (IllegalArgumentException e) {
                                                failure = e;
                                            }
                                            throw passThrough(failure);
                                        }
                                        // index advances only here, after the button and its gap
                                        // are placed and before the loop checks the size again.
                                        index++;
                                    }
                                    if (flagsCopy != null) {
                                        continue;
                                    }
                                }
                                // Once all actions are placed, a 24-pixel gap separates them from
                                // the extra button.
                                vertical.addGap(JBUI.scale(24));
                                break;
                            }
                            // The extra button comes from a static reflected factory given the
                            // split extra key. It is added to both groups with default sizes and
                            // is followed by an 8-pixel bottom gap.
                            Object[] extraArgs = ReflectionHelper.args((char) extraKeyHigh, extraKeyMid, (char) extraKeyLow);
                            Method extraFactory = ReflectionHelper.method(7882467071113387007L, lambdaKey);
                            JButton extraResult;
                            try {
                                extraResult = (JButton) extraFactory.invoke(null, extraArgs);
                            }
                            catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            JButton extraButton = extraResult;
                            horizontal.addComponent(extraButton);
                            vertical.addComponent(extraButton);
                            vertical.addGap(JBUI.scale(8));
                        }
                        // Turns the collected buttons into an array through a reflected call on
                        // the list. The empty JButton array passed in sets the array type.
                        Object[] toArrayArgs = ReflectionHelper.args(new JButton[0]);
                        Method toArrayMethod = ReflectionHelper.method(7882645458575073062L, lambdaKey);
                        Object linked;
                        try {
                            linked = toArrayMethod.invoke(buttons, toArrayArgs);
                        }
                        catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Axis 0 is SwingConstants.HORIZONTAL, so linkSize gives the linked action
                        // buttons one common width.
                        layout.linkSize(0, (Component[]) linked);
                        panel.revalidate();
                        panel.repaint();
                    }
                    catch (Throwable t) {
                        throw rethrow(t);
                    }
                }, (char) subscribeKeyLow);
                // As in createInfoPanel, the registration is a reflected call on the state object
                // with the consumer among its arguments.
                Method subscribe = ReflectionHelper.method(-3733931265491386171L, l);
                try {
                    subscribe.invoke(state, subscribeArgs);
                }
                catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return panel;
            }
            catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns its argument unchanged, so throw passThrough(e) throws the same
     * IllegalArgumentException object with its original stack trace.
     */
    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }

    // Decodes the string in the given slot on first use and caches it.
    private static String decodeString(int id, int salt, int key) {
        // The slot is the low 16 bits of id, key and a fixed constant XORed together. Callers must
        // pass values whose slot falls inside the ten-entry tables; otherwise the array access
        // throws ArrayIndexOutOfBoundsException.
        int slot = (id ^ key ^ 0xffffa198) & 0xffff;
        // A non-null cache entry skips decoding, so each slot is decoded at most once, and later
        // calls return the same interned string.
        if (DECODED_VALUES[slot] == null) {
            // toCharArray returns a fresh copy, so decoding in place leaves the raw table
            // untouched.
            char[] chars = ENCODED_VALUES[slot].toCharArray();
            int seed;
            // The low byte of the first raw char selects a base value from this switch. Since &
            // 0xff yields 0 to 255 and the cases cover 0 to 254, the default branch is reached
            // only by 255.
            switch (chars[0] & 0xff) {
                case 0: {
                    seed = 197;
                    break;
                }
                case 1: {
                    seed = 83;
                    break;
                }
                case 2: {
                    seed = 146;
                    break;
                }
                case 3: {
                    seed = 183;
                    break;
                }
                case 4: {
                    seed = 94;
                    break;
                }
                case 5: {
                    seed = 99;
                    break;
                }
                case 6: {
                    seed = 229;
                    break;
                }
                case 7: {
                    seed = 35;
                    break;
                }
                case 8: {
                    seed = 109;
                    break;
                }
                case 9: {
                    seed = 59;
                    break;
                }
                case 10: {
                    seed = 185;
                    break;
                }
                case 11: {
                    seed = 52;
                    break;
                }
                case 12: {
                    seed = 161;
                    break;
                }
                case 13: {
                    seed = 45;
                    break;
                }
                case 14: {
                    seed = 165;
                    break;
                }
                case 15: {
                    seed = 207;
                    break;
                }
                case 16: {
                    seed = 42;
                    break;
                }
                case 17: {
                    seed = 184;
                    break;
                }
                case 18: {
                    seed = 14;
                    break;
                }
                case 19: {
                    seed = 212;
                    break;
                }
                case 20: {
                    seed = 182;
                    break;
                }
                case 21: {
                    seed = 171;
                    break;
                }
                case 22: {
                    seed = 37;
                    break;
                }
                case 23: {
                    seed = 176;
                    break;
                }
                case 24: {
                    seed = 173;
                    break;
                }
                case 25: {
                    seed = 140;
                    break;
                }
                case 26: {
                    seed = 128;
                    break;
                }
                case 27: {
                    seed = 54;
                    break;
                }
                case 28: {
                    seed = 114;
                    break;
                }
                case 29: {
                    seed = 28;
                    break;
                }
                case 30: {
                    seed = 192;
                    break;
                }
                case 31: {
                    seed = 154;
                    break;
                }
                case 32: {
                    seed = 122;
                    break;
                }
                case 33: {
                    seed = 60;
                    break;
                }
                case 34: {
                    seed = 250;
                    break;
                }
                case 35: {
                    seed = 27;
                    break;
                }
                case 36: {
                    seed = 32;
                    break;
                }
                case 37: {
                    seed = 215;
                    break;
                }
                case 38: {
                    seed = 25;
                    break;
                }
                case 39: {
                    seed = 156;
                    break;
                }
                case 40: {
                    seed = 201;
                    break;
                }
                case 41: {
                    seed = 228;
                    break;
                }
                case 42: {
                    seed = 247;
                    break;
                }
                case 43: {
                    seed = 155;
                    break;
                }
                case 44: {
                    seed = 43;
                    break;
                }
                case 45: {
                    seed = 44;
                    break;
                }
                case 46: {
                    seed = 105;
                    break;
                }
                case 47: {
                    seed = 116;
                    break;
                }
                case 48: {
                    seed = 205;
                    break;
                }
                case 49: {
                    seed = 7;
                    break;
                }
                case 50: {
                    seed = 137;
                    break;
                }
                case 51: {
                    seed = 172;
                    break;
                }
                case 52: {
                    seed = 33;
                    break;
                }
                case 53: {
                    seed = 231;
                    break;
                }
                case 54: {
                    seed = 180;
                    break;
                }
                case 55: {
                    seed = 16;
                    break;
                }
                case 56: {
                    seed = 123;
                    break;
                }
                case 57: {
                    seed = 19;
                    break;
                }
                case 58: {
                    seed = 160;
                    break;
                }
                case 59: {
                    seed = 216;
                    break;
                }
                case 60: {
                    seed = 129;
                    break;
                }
                case 61: {
                    seed = 124;
                    break;
                }
                case 62: {
                    seed = 20;
                    break;
                }
                case 63: {
                    seed = 30;
                    break;
                }
                case 64: {
                    seed = 153;
                    break;
                }
                case 65: {
                    seed = 163;
                    break;
                }
                case 66: {
                    seed = 194;
                    break;
                }
                case 67: {
                    seed = 227;
                    break;
                }
                case 68: {
                    seed = 208;
                    break;
                }
                case 69: {
                    seed = 214;
                    break;
                }
                case 70: {
                    seed = 98;
                    break;
                }
                case 71: {
                    seed = 23;
                    break;
                }
                case 72: {
                    seed = 187;
                    break;
                }
                case 73: {
                    seed = 219;
                    break;
                }
                case 74: {
                    seed = 237;
                    break;
                }
                case 75: {
                    seed = 63;
                    break;
                }
                case 76: {
                    seed = 202;
                    break;
                }
                case 77: {
                    seed = 246;
                    break;
                }
                case 78: {
                    seed = 80;
                    break;
                }
                case 79: {
                    seed = 36;
                    break;
                }
                case 80: {
                    seed = 243;
                    break;
                }
                case 81: {
                    seed = 175;
                    break;
                }
                case 82: {
                    seed = 242;
                    break;
                }
                case 83: {
                    seed = 167;
                    break;
                }
                case 84: {
                    seed = 204;
                    break;
                }
                case 85: {
                    seed = 230;
                    break;
                }
                case 86: {
                    seed = 136;
                    break;
                }
                case 87: {
                    seed = 199;
                    break;
                }
                case 88: {
                    seed = 213;
                    break;
                }
                case 89: {
                    seed = 218;
                    break;
                }
                case 90: {
                    seed = 181;
                    break;
                }
                case 91: {
                    seed = 142;
                    break;
                }
                case 92: {
                    seed = 41;
                    break;
                }
                case 93: {
                    seed = 222;
                    break;
                }
                case 94: {
                    seed = 217;
                    break;
                }
                case 95: {
                    seed = 88;
                    break;
                }
                case 96: {
                    seed = 134;
                    break;
                }
                case 97: {
                    seed = 48;
                    break;
                }
                case 98: {
                    seed = 5;
                    break;
                }
                case 99: {
                    seed = 133;
                    break;
                }
                case 100: {
                    seed = 193;
                    break;
                }
                case 101: {
                    seed = 158;
                    break;
                }
                case 102: {
                    seed = 118;
                    break;
                }
                case 103: {
                    seed = 110;
                    break;
                }
                case 104: {
                    seed = 104;
                    break;
                }
                case 105: {
                    seed = 166;
                    break;
                }
                case 106: {
                    seed = 235;
                    break;
                }
                case 107: {
                    seed = 120;
                    break;
                }
                case 108: {
                    seed = 190;
                    break;
                }
                case 109: {
                    seed = 221;
                    break;
                }
                case 110: {
                    seed = 103;
                    break;
                }
                case 111: {
                    seed = 168;
                    break;
                }
                case 112: {
                    seed = 95;
                    break;
                }
                case 113: {
                    seed = 69;
                    break;
                }
                case 114: {
                    seed = 65;
                    break;
                }
                case 115: {
                    seed = 174;
                    break;
                }
                case 116: {
                    seed = 188;
                    break;
                }
                case 117: {
                    seed = 21;
                    break;
                }
                case 118: {
                    seed = 119;
                    break;
                }
                case 119: {
                    seed = 64;
                    break;
                }
                case 120: {
                    seed = 74;
                    break;
                }
                case 121: {
                    seed = 85;
                    break;
                }
                case 122: {
                    seed = 178;
                    break;
                }
                case 123: {
                    seed = 38;
                    break;
                }
                case 124: {
                    seed = 67;
                    break;
                }
                case 125: {
                    seed = 96;
                    break;
                }
                case 126: {
                    seed = 135;
                    break;
                }
                case 127: {
                    seed = 162;
                    break;
                }
                case 128: {
                    seed = 139;
                    break;
                }
                case 129: {
                    seed = 210;
                    break;
                }
                case 130: {
                    seed = 0;
                    break;
                }
                case 131: {
                    seed = 15;
                    break;
                }
                case 132: {
                    seed = 150;
                    break;
                }
                case 133: {
                    seed = 90;
                    break;
                }
                case 134: {
                    seed = 4;
                    break;
                }
                case 135: {
                    seed = 26;
                    break;
                }
                case 136: {
                    seed = 73;
                    break;
                }
                case 137: {
                    seed = 86;
                    break;
                }
                case 138: {
                    seed = 211;
                    break;
                }
                case 139: {
                    seed = 76;
                    break;
                }
                case 140: {
                    seed = 203;
                    break;
                }
                case 141: {
                    seed = 51;
                    break;
                }
                case 142: {
                    seed = 34;
                    break;
                }
                case 143: {
                    seed = 141;
                    break;
                }
                case 144: {
                    seed = 17;
                    break;
                }
                case 145: {
                    seed = 106;
                    break;
                }
                case 146: {
                    seed = 77;
                    break;
                }
                case 147: {
                    seed = 196;
                    break;
                }
                case 148: {
                    seed = 24;
                    break;
                }
                case 149: {
                    seed = 22;
                    break;
                }
                case 150: {
                    seed = 209;
                    break;
                }
                case 151: {
                    seed = 47;
                    break;
                }
                case 152: {
                    seed = 2;
                    break;
                }
                case 153: {
                    seed = 111;
                    break;
                }
                case 154: {
                    seed = 29;
                    break;
                }
                case 155: {
                    seed = 113;
                    break;
                }
                case 156: {
                    seed = 50;
                    break;
                }
                case 157: {
                    seed = 253;
                    break;
                }
                case 158: {
                    seed = 61;
                    break;
                }
                case 159: {
                    seed = 58;
                    break;
                }
                case 160: {
                    seed = 112;
                    break;
                }
                case 161: {
                    seed = 31;
                    break;
                }
                case 162: {
                    seed = 57;
                    break;
                }
                case 163: {
                    seed = 241;
                    break;
                }
                case 164: {
                    seed = 11;
                    break;
                }
                case 165: {
                    seed = 220;
                    break;
                }
                case 166: {
                    seed = 177;
                    break;
                }
                case 167: {
                    seed = 108;
                    break;
                }
                case 168: {
                    seed = 12;
                    break;
                }
                case 169: {
                    seed = 68;
                    break;
                }
                case 170: {
                    seed = 6;
                    break;
                }
                case 171: {
                    seed = 236;
                    break;
                }
                case 172: {
                    seed = 66;
                    break;
                }
                case 173: {
                    seed = 144;
                    break;
                }
                case 174: {
                    seed = 143;
                    break;
                }
                case 175: {
                    seed = 248;
                    break;
                }
                case 176: {
                    seed = 244;
                    break;
                }
                case 177: {
                    seed = 84;
                    break;
                }
                case 178: {
                    seed = 138;
                    break;
                }
                case 179: {
                    seed = 46;
                    break;
                }
                case 180: {
                    seed = 93;
                    break;
                }
                case 181: {
                    seed = 149;
                    break;
                }
                case 182: {
                    seed = 234;
                    break;
                }
                case 183: {
                    seed = 131;
                    break;
                }
                case 184: {
                    seed = 179;
                    break;
                }
                case 185: {
                    seed = 55;
                    break;
                }
                case 186: {
                    seed = 117;
                    break;
                }
                case 187: {
                    seed = 226;
                    break;
                }
                case 188: {
                    seed = 10;
                    break;
                }
                case 189: {
                    seed = 125;
                    break;
                }
                case 190: {
                    seed = 87;
                    break;
                }
                case 191: {
                    seed = 91;
                    break;
                }
                case 192: {
                    seed = 224;
                    break;
                }
                case 193: {
                    seed = 198;
                    break;
                }
                case 194: {
                    seed = 240;
                    break;
                }
                case 195: {
                    seed = 252;
                    break;
                }
                case 196: {
                    seed = 70;
                    break;
                }
                case 197: {
                    seed = 164;
                    break;
                }
                case 198: {
                    seed = 223;
                    break;
                }
                case 199: {
                    seed = 81;
                    break;
                }
                case 200: {
                    seed = 245;
                    break;
                }
                case 201: {
                    seed = 145;
                    break;
                }
                case 202: {
                    seed = 132;
                    break;
                }
                case 203: {
                    seed = 127;
                    break;
                }
                case 204: {
                    seed = 102;
                    break;
                }
                case 205: {
                    seed = 233;
                    break;
                }
                case 206: {
                    seed = 254;
                    break;
                }
                case 207: {
                    seed = 13;
                    break;
                }
                case 208: {
                    seed = 189;
                    break;
                }
                case 209: {
                    seed = 126;
                    break;
                }
                case 210: {
                    seed = 170;
                    break;
                }
                case 211: {
                    seed = 232;
                    break;
                }
                case 212: {
                    seed = 40;
                    break;
                }
                case 213: {
                    seed = 130;
                    break;
                }
                case 214: {
                    seed = 1;
                    break;
                }
                case 215: {
                    seed = 191;
                    break;
                }
                case 216: {
                    seed = 62;
                    break;
                }
                case 217: {
                    seed = 169;
                    break;
                }
                case 218: {
                    seed = 147;
                    break;
                }
                case 219: {
                    seed = 121;
                    break;
                }
                case 220: {
                    seed = 75;
                    break;
                }
                case 221: {
                    seed = 115;
                    break;
                }
                case 222: {
                    seed = 39;
                    break;
                }
                case 223: {
                    seed = 107;
                    break;
                }
                case 224: {
                    seed = 72;
                    break;
                }
                case 225: {
                    seed = 79;
                    break;
                }
                case 226: {
                    seed = 251;
                    break;
                }
                case 227: {
                    seed = 200;
                    break;
                }
                case 228: {
                    seed = 249;
                    break;
                }
                case 229: {
                    seed = 238;
                    break;
                }
                case 230: {
                    seed = 186;
                    break;
                }
                case 231: {
                    seed = 157;
                    break;
                }
                case 232: {
                    seed = 71;
                    break;
                }
                case 233: {
                    seed = 82;
                    break;
                }
                case 234: {
                    seed = 9;
                    break;
                }
                case 235: {
                    seed = 151;
                    break;
                }
                case 236: {
                    seed = 239;
                    break;
                }
                case 237: {
                    seed = 3;
                    break;
                }
                case 238: {
                    seed = 56;
                    break;
                }
                case 239: {
                    seed = 148;
                    break;
                }
                case 240: {
                    seed = 89;
                    break;
                }
                case 241: {
                    seed = 159;
                    break;
                }
                case 242: {
                    seed = 92;
                    break;
                }
                case 243: {
                    seed = 78;
                    break;
                }
                case 244: {
                    seed = 49;
                    break;
                }
                case 245: {
                    seed = 53;
                    break;
                }
                case 246: {
                    seed = 206;
                    break;
                }
                case 247: {
                    seed = 225;
                    break;
                }
                case 248: {
                    seed = 100;
                    break;
                }
                case 249: {
                    seed = 255;
                    break;
                }
                case 250: {
                    seed = 101;
                    break;
                }
                case 251: {
                    seed = 97;
                    break;
                }
                case 252: {
                    seed = 18;
                    break;
                }
                case 253: {
                    seed = 152;
                    break;
                }
                case 254: {
                    seed = 195;
                    break;
                }
                default: {
                    seed = 8;
                    break;
                }
            }
            int base = seed;
            int mixed;
            // evenKey is the low byte of salt ^ key minus the base, wrapped into 0 to 255 by
            // adding 256 when negative. For example, a low byte of 16 with a base of 40 gives -24,
            // which becomes 232.
            int evenKey = ((mixed = salt ^ key) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey is built the same way from the second byte of salt ^ key: & 0xffff then >>> 8
            // isolates bits 8 to 15 before the base is subtracted.
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Chars at even positions use evenKey and chars at odd positions use oddKey, so the
            // two byte keys alternate along the string.
            for (int index = 0; index < chars.length; index++) {
                int parity = index % 2;
                int position = index;
                char current = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    // After each even char, evenKey is rotated right by 3 within 8 bits and XORed
                    // with the char just written, so each later key depends on the output so far.
                    // A key of 1 rotates to 32 before that XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    // Odd positions follow the same rule with oddKey, which changes only on odd
                    // positions.
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            // Interning lets equal decoded strings share one instance before the result is cached
            // in its slot.
            DECODED_VALUES[slot] = new String(chars).intern();
        }
        // Returns the cached string, whether it was decoded just now or by an earlier call.
        return DECODED_VALUES[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable propagates as it
        // is. Callers write throw rethrow(t) so the compiler sees a thrown RuntimeException and
        // needs no throws clause; the method never actually returns.
        throw (T) thrown;
    }
}

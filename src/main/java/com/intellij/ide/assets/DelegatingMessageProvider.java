/*
 * Routes each ComponentStore call to the store of whichever entry in the service's actionContexts
 * owns a component whose registry equals the given ActionEvent, and uses defaultMessages when no
 * entry matches or the event is null. Each delegating method XORs its long argument with its own
 * constant and passes the result to a lookup, but the chosen store still gets the caller's
 * original arguments. Some calls go straight to defaultMessages without any lookup. The map is
 * read on every call and is never cached here.
 */
package com.intellij.ide.assets;

import java.util.Iterator;
import java.util.List;

import com.intellij.ai.terms.AiTermsResult;
import com.intellij.ide.core.ActionEvent;
import com.intellij.ide.ai.ComponentModel;
import com.intellij.ide.ai.ComponentStore;
import com.intellij.ide.core.ProviderInfo;
import com.intellij.ide.dialog.ErrorReporter;
import com.intellij.ide.core.dialog.MessageSettings;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class DelegatingMessageProvider implements ComponentStore {
	/**
	 * Its actionContexts map is scanned on every lookup, so any entries added to it are seen on
	 * the next call.
	 */
	final PluginServiceImpl service;

	/**
	 * Serves as the fallback store and handles the calls that skip the lookup; findMatching
	 * returns it as a ComponentStore.
	 */
	final ErrorReporter defaultMessages;

	DelegatingMessageProvider(final PluginServiceImpl service, final ErrorReporter defaultMessages) {
		this.defaultMessages = defaultMessages;
		this.service = service;
	}

	@Override
	public ProviderInfo resolveProvider(final ActionEvent context, final boolean b, final long n, final boolean b2) {
		// The boolean b picks the search mode: true scans every component of each entry, false
		// checks only the primary one.
		return this.findMatching(context, n ^ 0x49626b51a5f6L, b).resolveProvider(context, b, n, b2);
	}

	@Override
	public boolean isEnabled(final ActionEvent context, final boolean b, final char c, final int n, final char c2, final boolean b2) {
		// Packs c into the top 16 bits, n into the middle 32 bits and c2 into the low 16 bits; for
		// example c=1, n=2, c2=3 gives 0x0001000000020003, which is the same layout findMatching
		// splits apart.
		final long n2 = (long)c << 48 | (long)n << 32 >>> 16 | (long)c2 << 48 >>> 48;
		return this.findMatching(context, n2 ^ 0x6721c7624366L, b).isEnabled(context, b, c, n, c2, b2);
	}

	@Override
	public void applyOptions(final long n, final ActionEvent context, final boolean b, final boolean b2) {
		this.findMatching(context, n ^ 0x77f6218f34e4L, b).applyOptions(n, context, b, b2);
	}

	@Override
	public void reset(final ActionEvent context, final long n) {
		this.resolveFor(context, n ^ 0x1da34bd0f7b3L).reset(context, n);
	}

	@Override
	public void attach(final ActionEvent context, final Attachment attachment, final long n) {
		this.resolveFor(context, n ^ 0x323f5d8b7f66L).attach(context, attachment, n);
	}

	@Override
	public List collectItems(final ActionEvent context, final long n, final AiTermsResult aiTermsResult) {
		return this.resolveFor(context, n ^ 0x4f6fe1bbe028L).collectItems(context, n, aiTermsResult);
	}

	@Override
	public String getTitle(final long n, final ActionEvent context, final boolean b) {
		return this.resolveFor(context, n ^ 0xfbdaf805aebL).getTitle(n, context, b);
	}

	@Override
	public String getDescription(final ActionEvent context, final boolean b, final long n) {
		return this.findMatching(context, n ^ 0x5dfcf60d6398L, b).getDescription(context, b, n);
	}

	@Override
	public String getMessage(final ActionEvent context, final long n, final boolean b) {
		return this.findMatching(context, n ^ 0x22860b0ef09eL, b).getMessage(context, n, b);
	}

	/**
	 * This method, getLongText, getSettings and lookupKey go straight to defaultMessages and never
	 * look at the contexts.
	 */
	@Override
	public String getShortText(final long n, final ActionEvent context, final boolean b) {
		return this.defaultMessages.getShortText(n, context, b);
	}

	@Override
	public String getLongText(final ActionEvent context, final boolean b, final long n) {
		return this.defaultMessages.getLongText(context, b, n);
	}

	@Override
	public MessageSettings getSettings(final long n) {
		return this.defaultMessages.getSettings(n);
	}

	@NotNull
	@Override
	public String getDefaultMessage(@Nullable final ActionEvent actionEvent, final long n) {
		return this.resolveFor(actionEvent, n ^ 0x2795845384e7L).getDefaultMessage(actionEvent, n);
	}

	@NotNull
	@Override
	public String getFallbackMessage(@Nullable final long n, @Nullable final ActionEvent actionEvent) {
		return this.resolveFor(actionEvent, n ^ 0x688130566fcbL).getFallbackMessage(n, actionEvent);
	}

	@NotNull
	@Override
	public String getHelpText(@Nullable final long n, @Nullable final ActionEvent actionEvent) {
		return this.resolveFor(actionEvent, n ^ 0x712bd89a770dL).getHelpText(n, actionEvent);
	}

	@NotNull
	@Override
	public String formatMessage(@Nullable final ActionEvent actionEvent, @NotNull final long n, @NotNull final String s) {
		return this.resolveFor(actionEvent, n ^ 0x221a9db78841L).formatMessage(actionEvent, n, s);
	}

	@NotNull
	@Override
	public String lookupKey(final String s, final long n) {
		return this.defaultMessages.lookupKey(s, n);
	}

	// Tries the primary component of each entry first, then falls back to searching all of their components
	private ComponentStore resolveFor(final ActionEvent context, final long n) {
		// Both passes in this method use this one key, so findMatching derives the same sub-keys
		// in each pass.
		final long key = n ^ 0x4c65f4727d98L;
		final ComponentStore store = this.findMatching(context, key, false);
		// The check compares references, so an entry whose store is the defaultMessages instance
		// itself also triggers the full search.
		if (store == this.defaultMessages) {
			return this.findMatching(context, key, true);
		}
		return store;
	}

	// Returns the store of the first entry whose component belongs to the context, or the default messages if none does
	private ComponentStore findMatching(final ActionEvent context, final long n, final boolean b) {
		final long componentsKey = n ^ 0x5fd65751720cL;
		final long registryKey = n ^ 0x3fc54959f7e0L;
		// Splits the key into a high char (bits 48 to 63), a middle int (bits 16 to 47) and a low
		// char (bits 0 to 15), which are the three arguments the accessors below expect.
		final char registryHigh = (char) (registryKey >>> 48);
		final int registryMid = (int) (registryKey << 16 >>> 32);
		final char registryLow = (char) (registryKey << 48 >>> 48);
		final long storeKey = n ^ 0x3211a85b2196L;
		final char storeHigh = (char) (storeKey >>> 48);
		final int storeMid = (int) (storeKey << 16 >>> 32);
		final char storeLow = (char) (storeKey << 48 >>> 48);
		final long primaryKey = n ^ 0x729b0d87650fL;
		final char primaryHigh = (char) (primaryKey >>> 48);
		final int primaryMid = (int) (primaryKey << 16 >>> 32);
		final char primaryLow = (char) (primaryKey << 48 >>> 48);

		// A null event can never match, so @Nullable callers such as getDefaultMessage get the
		// fallback store without touching the map.
		if (context == null) {
			return this.defaultMessages;
		}

		// The first match in the iteration order of values() wins, so when several entries claim
		// the same event, which one is chosen depends on the map's ordering.
		final Iterator iterator = this.service.actionContexts.values().iterator();
		while (iterator.hasNext()) {
			// Every value is cast to FeatureFlags, so a value of any other type would throw
			// ClassCastException.
			final FeatureFlags flags = (FeatureFlags) iterator.next();
			if (b) {
				// A full scan checks each component of the entry, which finds events that belong
				// to components other than the primary one.
				for (final Object next : flags.getComponents(componentsKey)) {
					final ComponentModel component = (ComponentModel) next;
					if (context.equals(component.getRegistry(registryHigh, registryMid, registryLow))) {
						return flags.getStore(storeHigh, storeMid, storeLow);
					}
				}
			} else {
				final ComponentModel primary = flags.getPrimaryComponent(primaryHigh, primaryMid, primaryLow);
				if (context.equals(primary.getRegistry(registryHigh, registryMid, registryLow))) {
					return flags.getStore(storeHigh, storeMid, storeLow);
				}
			}
		}
		// Reached when the map is empty or no component's registry equals the event.
		return this.defaultMessages;
	}
}

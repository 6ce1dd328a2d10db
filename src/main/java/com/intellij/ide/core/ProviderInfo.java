package com.intellij.ide.core;

// The provider a message store resolves for a product.
public interface ProviderInfo {
}

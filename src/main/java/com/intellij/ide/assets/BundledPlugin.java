package com.intellij.ide.assets;

import com.intellij.ai.terms.AiTermsResult;

import java.util.Date;

// A license result that comes with a plugin bundled in the product.
public class BundledPlugin extends AiTermsResult {

  public BundledPlugin(Date expiredTime) {
    super(expiredTime);
  }
}

/*
 * Walks a JSON document held in a byte array with a Jackson streaming parser and reports what it
 * finds to a handler, sending nearly every step through methods that ReflectionHelper looks up
 * from a numeric id and a key. The public dispatch methods pass a key and the data to such a
 * method. walkRoot opens the parser and hands it to the token visitors, which recurse into
 * objects, fields, scalars and arrays and ask the handler for a Boolean at each start and end. A
 * false answer raises SkipSignal, which walkRoot catches to end the walk quietly. Keys travel
 * between methods either as one long or split into char, int and char parts, which are packed back
 * together on entry.
 */
package com.intellij.ide.assets;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Has only static members; the keys handed between them carry 48 meaningful bits and are usually
 * XORed with a per-call constant before being passed on.
 */
@ApiStatus.Internal
public final class JsonTreeWalker {
  
  // String decryption table
  private static final String[] decodedStrings;
  /**
   * Filled lazily by decodeString, one slot per entry of decodedStrings; both arrays have two
   * slots, so any computed index must be 0 or 1.
   */
  private static final String[] decodedCache;

  static {
    // Runs once at class initialization; decoded receives one interned string per chunk of lookup,
    // in chunk order, and charCount counts the chunks stored.
    String[] decoded = new String[2];
    int charCount = 0;
    String lookup = "";
    int lookupLength = "".length();
    // splitPoint holds the length of the chunk about to be read; the first length is fixed here,
    // and each later one is read from the character just before its chunk.
    char splitPoint = '\u0011';
    int chunkCount = -1;
    while (true) {
      // chunkCount is pre-incremented so the slice starts one character later, stepping over the
      // length character that precedes each later chunk.
      String chunk = lookup.substring(++chunkCount, chunkCount + splitPoint);
      char[] keyChars = chunk.toCharArray();
      int idx = 0;
      do {
        char pad = keyChars[idx];
        int offset = 0;
        // The XOR value repeats every seven positions of the chunk, and each value is also XORed
        // with 4 on the next step.
        switch (idx % 7) {
          case 0 -> offset = 90;
          case 1 -> offset = 61;
          case 2 -> offset = 111;
          case 3 -> offset = 115;
          case 4 -> offset = 58;
          case 5 -> offset = 27;
          default -> offset = 36;
        }
        keyChars[idx] = (char) (pad ^ (4 ^ offset));
        idx++;
      } while (idx < keyChars.length);
      decoded[charCount++] = new String(keyChars).intern();
      // each following chunk is prefixed by its own length
      if ((chunkCount += splitPoint) < lookupLength) {
        splitPoint = lookup.charAt(chunkCount);
        continue;
      }
      break;
    }
    decodedStrings = decoded;
    decodedCache = new String[2];
  }

  // Passthrough dispatch
  public static Object dispatch(byte[] d, long mask, JsonVisitor v) throws Throwable {
    // XORing the key with a constant gives the value whose parts are passed on: bits 48 to 63 as a
    // char, bits 16 to 47 as an int, bits 0 to 15 as a char, in the same argument order as
    // dispatchString's parameters.
    long bits = mask ^ 0x1280d0d44aa4L;
    Object[] m = ReflectionHelper.args(d, (char) (bits >>> 48), (int) (bits << 16 >>> 32), v, (char) (bits << 48 >>> 48), null);
    Method d2 = ReflectionHelper.method(5777004690968620911L, mask);
    // The looked-up method is invoked with a null receiver, so it must be static; unwrapping
    // InvocationTargetException rethrows the target's own exception instead of the reflective
    // wrapper, and each invoke below does the same.
    try  { return d2.invoke(null, m); } catch (InvocationTargetException e) { throw e.getTargetException(); }
  }

  public static Object dispatchString(byte[] d, char p1, int p2, JsonVisitor p3, char p4, String p5) throws Throwable {
    // Reverses the split that dispatch does: p1 fills bits 48 to 63, p2 bits 16 to 47, p4 bits 0
    // to 15, so p1 = 1, p2 = 2, p4 = 3 gives 0x0001_0000_0002_0003.
    long mask = (((long) p1) << 48) | (((long) p2) << 32) >>> 16 | (((long) p4) << 48) >>> 48;

    // The holder carries p5, a key derived from the mask and the visitor into the call; a second
    // key derived from the same mask goes in front of the data.
    Object[] m1 = ReflectionHelper.args(mask ^ 0x6becca0b4cd9L, d, new StringCallHolder(p5, mask ^ 0x26b5f4554995L, p3));
    Method d2 = ReflectionHelper.method(2109964000892320348L, mask);
    Object m2 = null;
    try { m2 = d2.invoke(null, m1); } catch (InvocationTargetException e) { throw e.getTargetException(); }

    // The invoked method must return a StringCallHolder or the cast throws ClassCastException; the
    // string is then read from a field, found by id, of whatever holder the call returned.
    StringCallHolder h = (StringCallHolder) m2;
    return (String) ReflectionHelper.field(2110009414054378011L, mask).get(h);
  }

  public static Object dispatchChain(byte[] d, JsonVisitor v, long mask, JsonVisitor... chain) throws Throwable {
    // The three keys come from the one mask: m goes into the property, startM into the call that
    // produces it, and endM into the call that evaluates it.
    long m = mask ^ 0x64e220b09dfaL;
    long startM = mask ^ 0x2ff66cb0e8f5L;
    long endM = mask ^ 0x7d227b87d53dL;

    Object[] p = ReflectionHelper.args(startM, d, new ReflectiveProperty(m, chain, v));
    Method d2 = ReflectionHelper.method(-5087839360876290448L, mask);
    Object prop = null;
    try { prop = d2.invoke(null, p); } catch (InvocationTargetException e) { throw e.getTargetException(); }
    ReflectiveProperty property = (ReflectiveProperty) prop;

    // Evaluate the chain
    Object[] target = ReflectionHelper.args(endM);
    // This second step is an instance call on the property returned above, so the property has to
    // exist before it can be evaluated, and its result is what dispatchChain returns.
    Method m3 = ReflectionHelper.method(-5087666277644591338L, mask);
    try { return m3.invoke(property, target); } catch (InvocationTargetException e) { throw e.getTargetException(); }
  }

  // Core logic
  private static JsonHandler walkRoot(long mask, byte[] data, JsonHandler visitor) throws Throwable {
    // The same 48-bit split as in dispatch, here kept as ints and cast to char when the arguments
    // are built.
    long split = mask ^ 0x7deeae91f6a0L;
    int hi = (int) (split >>> 48);
    int lo = (int) (split << 16 >>> 32);
    int nh = (int) (split << 48 >>> 48);

    // The flag is read once before parsing; when it is false the parser is still created and
    // closed, but no token is handed on.
    boolean holdsFlag = FeatureFlags.isEnabled();
    try {
      JsonParser parser = new JsonFactory().createParser(data);
      try {
        // nextToken moves the parser onto the first token so the walker starts on it; null means
        // empty input, so nothing is invoked and the visitor comes back as given.
        if (holdsFlag && parser.nextToken() != null) {
          Object[] walkArgs = ReflectionHelper.args((char) hi, lo, null, (char) nh, parser, visitor);
          Method m = ReflectionHelper.method(5877624676470557394L, mask);
          try  { m.invoke(null, walkArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
        }
      } catch (Throwable e) {
        // On failure the parser is closed only for a positive mask; a close error is attached as
        // suppressed, so the first failure stays the one that is thrown.
        if (mask > 0L) {
          try {
            parser.close();
          } catch (Throwable closeError) {
            e.addSuppressed(closeError);
          }
        }
        // A SkipSignal rethrown here is still caught by the outer handler, because this catch sits
        // inside that try.
        throw e;
      }
      // Closes the parser on the normal path, which the catch above does not cover.
      parser.close();
    } catch (SkipSignal ignore) {
      // The handler asked to stop walking
    }
    // The same handler that was passed in is returned, so anything the walk gathers lives in the
    // handler's own state.
    return visitor;
  }

  // Helpers
  private static void visitToken(char h, int i, String label, char s, JsonParser json, JsonHandler v) throws IOException {
    try {
      // Same packing as dispatchString: h in bits 48 to 63, i in bits 16 to 47, s in bits 0 to 15.
      long liminality = (((long) h) << 48) | (((long) i) << 32) >>> 16 | (((long) s) << 48) >>> 48;
      long k3 = liminality ^ 0x481da06ffb2cL;
      long k4 = liminality ^ 0x7bb4d61c9461L;
      long k5 = liminality ^ 0x4ffa6cb19dc7L;
      long k6 = liminality ^ 0x5d1157714011L;

      // When bypassed, the object branch is skipped and the current token goes straight to the
      // reporting call below.
      boolean flagStatus = FeatureFlags.isBypassed();
      JsonToken tk1 = json.currentToken();
      if (!flagStatus && tk1 == JsonToken.START_OBJECT) {
        Object[] m1 = ReflectionHelper.args(label, k3);
        Method m1r = ReflectionHelper.method(-6397677559197360428L, liminality);
        boolean b1;
        // The handler's answer is unboxed from Boolean, so a null return fails with a
        // NullPointerException.
        try { b1 = (Boolean) m1r.invoke(v, m1); } catch (InvocationTargetException e) { throw e.getTargetException(); }

        // On true the parser steps past '{' so the field visitor starts on the first FIELD_NAME or
        // on END_OBJECT; on false skipChildren moves it to the matching END_OBJECT, so both paths
        // meet at the end check below.
        if (b1) {
          json.nextToken();
          Object[] m3 = ReflectionHelper.args(k4, json, v);
          Method m2r = ReflectionHelper.method(-6397595371054810880L, liminality);
          try  { m2r.invoke(null, m3); } catch (InvocationTargetException e) { throw e.getTargetException(); }
        } else {
          json.skipChildren();
        }

        JsonToken tk2 = json.currentToken();
        // A negative middle key part returns here, leaving the parser where the branch above left
        // it and skipping the end callback.
        if (i < 0) return;
        if (tk2 == JsonToken.END_OBJECT) {
          Object[] m4 = ReflectionHelper.args(k5, label);
          Method m3r = ReflectionHelper.method(-6397544910260794138L, liminality);
          boolean b2;
          try { b2 = (Boolean) m3r.invoke(v, m4); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          // On true the parser steps past '}' so the caller sees the next token; on false
          // SkipSignal ends the whole walk through walkRoot.
          if (b2) {
            json.nextToken();
            return;
          }
          throw new SkipSignal();
        }
        // A token other than END_OBJECT after the fields becomes the token reported below.
        tk1 = tk2;
      }
      Object[] m5 = ReflectionHelper.args(tk1, k6);
      Method m4r = ReflectionHelper.method(-6397436511545673245L, liminality);
      try  { m4r.invoke(null, m5); } catch (InvocationTargetException e) { throw e.getTargetException(); }
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so this throw is never reached; it only marks the end of the
      // path for the compiler, and checked exceptions from the reflective calls escape without
      // being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  private static void visitObjectFields(long p1, JsonParser p2, JsonHandler v) throws IOException {
    try {
      // The derived key is split into char, int and char parts for the per-field call, while m2
      // stays whole for the reporting call.
      long m1 = p1 ^ 0x5fc0324a500fL; int m1h = (int) (m1 >>> 48); int m1m = (int) (m1 << 16 >>> 32); int m1l = (int) (m1 << 48 >>> 48);
      long m2 = p1 ^ 0x26a5816dd470L;
      boolean m1f = FeatureFlags.isBypassed();
      do {
        JsonToken tk = p2.currentToken();
        if (tk == JsonToken.FIELD_NAME) {
          String s = p2.currentName();
          // Moves from the field name onto its value, so the dispatched method starts on the value
          // token with the name as its label.
          p2.nextToken();
          Object[] m3 = ReflectionHelper.args(s, p2, (char) m1h, m1m, (char) m1l, v);
          Method m3r = ReflectionHelper.method(3699347661714901446L, p1);
          try  { m3r.invoke(null, m3); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          // When bypassed, the loop body runs once and stops after one token.
          if (p1 > 0L && m1f) return;
        } else {
          // END_OBJECT returns without advancing, so visitToken finds the parser still on '}' for
          // its end check.
          if (tk == JsonToken.END_OBJECT && !m1f) return;
          if (p1 > 0L && !m1f && tk == JsonToken.END_ARRAY) return;
          // Any other token, for example END_ARRAY without a positive key, goes to the reporting
          // method along with m2.
          Object[] m4 = ReflectionHelper.args(tk, m2);
          Method m4r = ReflectionHelper.method(3699362773305142658L, p1);
          try  { m4r.invoke(null, m4); } catch (InvocationTargetException e) { throw e.getTargetException(); }
        }
      } while (!m1f);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void visitScalar(String label, JsonParser json, char h, int i, char s, JsonHandler v) throws IOException {
    try {
      long liminality = (((long) h) << 48) | (((long) i) << 32) >>> 16 | (((long) s) << 48) >>> 48;
      long v1 = liminality ^ 0x332fb6d4bb08L;
      long v2 = liminality ^ 0x2474e456c46eL; int v2h = (int) (v2 >>> 48); int v2m = (int) (v2 << 16 >>> 32); int v2l = (int) (v2 << 48 >>> 48);
      long v3 = liminality ^ 0x296d67e6a0d3L; int v3h = (int) (v3 >>> 48); int v3m = (int) (v3 << 16 >>> 32); int v3l = (int) (v3 << 48 >>> 48);

      boolean flagStatus = FeatureFlags.isBypassed();
      JsonToken tk1 = json.currentToken();
      // Scalars reach the handler as label plus text; array elements arrive with a null label,
      // because visitArray passes null.
      if (!flagStatus && tk1.isScalarValue()) {
        Object[] m1 = ReflectionHelper.args(label, json.getText(), v1);
        Method m1r = ReflectionHelper.method(7158472159213014470L, liminality);
        boolean b1;
        try { b1 = (Boolean) m1r.invoke(v, m1); } catch (InvocationTargetException e) { throw e.getTargetException(); }
        // On true the parser moves past the value; on false SkipSignal stops the walk.
        if (b1) {
          json.nextToken();
          return;
        }
        throw new SkipSignal();
      }

      // tk2 selects the container that the second check tests; for a non-object token on the
      // normal path it becomes START_ARRAY, so for tk1 = START_ARRAY, i = 5 and no bypass, the
      // first test fails and the second matches.
      JsonToken tk2 = JsonToken.START_OBJECT;
      if (i >= 0 && !flagStatus) {
        if (tk1 == tk2) {
          Object[] m2 = ReflectionHelper.args((char) v2h, v2m, label, (char) v2l, json, v);
          Method m2r = ReflectionHelper.method(7160685040020371484L, liminality);
          try  { m2r.invoke(null, m2); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          return;
        }
        tk2 = JsonToken.START_ARRAY;
      }
      if (tk1 == tk2) {
        Object[] m3 = ReflectionHelper.args(label, (char) v3h, json, v, v3m, (char) v3l);
        Method m3r = ReflectionHelper.method(7158560831213812862L, liminality);
        try  { m3r.invoke(null, m3); } catch (InvocationTargetException e) { throw e.getTargetException(); }
        if (!flagStatus) return;
      }

      // Error handler
      String tokenName = tk1.name();
      // decodeString takes its table index from the first and third arguments and its key from the
      // second and third, so the low 32 bits of the key affect both.
      Object[] m4 = ReflectionHelper.args(decodeString(-1250932080 - -16369, -1250932080 - -18370, (int) liminality) + tokenName);
      Method m4r = ReflectionHelper.method(7158664451503251524L, liminality);
      try  { m4r.invoke(null, m4); } catch (InvocationTargetException e) { throw e.getTargetException(); }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void visitArray(String label, char h, JsonParser json, JsonHandler v, int i, char s) throws IOException {
    try {
      long liminality = (((long) h) << 48) | (((long) i) << 32) >>> 16 | (((long) s) << 48) >>> 48;
      // Each derived key gets its own constant: arrS goes to the start callback, fieldA to each
      // element, v2 to the end callback and endS to reporting.
      long arrS = liminality ^ 0x624e9fb44937L;
      int arrSh = (int) (arrS >>> 48); int arrSm = (int) (arrS << 16 >>> 32); int arrSl = (int) (arrS << 48 >>> 48);
      long fieldA = liminality ^ 0x296d67e6a0d3L;
      int fieldAh = (int) (fieldA >>> 48); int fieldAm = (int) (fieldA << 16 >>> 32); int fieldAl = (int) (fieldA << 48 >>> 48);
      long v2 = liminality ^ 0x65f524f69f24L;
      long endS = liminality ^ 0x5008d4c124acL;

      boolean flagStatus = FeatureFlags.isBypassed();
      JsonToken tk = json.currentToken();
      // Follows the same start, body, end pattern as visitToken, but for arrays.
      if (!flagStatus && tk == JsonToken.START_ARRAY) {
        Object[] m1 = ReflectionHelper.args(label, (char) arrSh, arrSm, (char) arrSl);
        Method m1r = ReflectionHelper.method(-4356903842746026232L, liminality);
        boolean b1;
        try { b1 = (Boolean) m1r.invoke(v, m1); } catch (InvocationTargetException e) { throw e.getTargetException(); }
        if (b1) {
          json.nextToken();
          // The loop ends only on END_ARRAY, so each element call must advance the parser past its
          // element; elements carry a null label.
          while (json.currentToken() != JsonToken.END_ARRAY) {
            Object[] m2 = ReflectionHelper.args(null, json, (char) fieldAh, fieldAm, (char) fieldAl, v);
            Method m2r = ReflectionHelper.method(-4356441315502933734L, liminality);
            try  { m2r.invoke(null, m2); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          }
        } else {
          // skipChildren leaves the parser on the matching END_ARRAY, so the end check below runs
          // in both branches.
          json.skipChildren();
        }

        JsonToken tk2 = json.currentToken();
        if (tk2 == JsonToken.END_ARRAY) {
          Object[] m3 = ReflectionHelper.args(label, v2);
          Method m3r = ReflectionHelper.method(-4356875492062179958L, liminality);
          boolean b2;
          try { b2 = (Boolean) m3r.invoke(v, m3); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          // On true the parser steps past ']' for the caller; on false SkipSignal ends the walk.
          if (b2) {
            json.nextToken();
            return;
          }
          throw new SkipSignal();
        }
        tk = tk2;
      }

      // Reached when the branch is skipped or the body ended on some token other than END_ARRAY;
      // that token is reported with endS.
      Object[] m4 = ReflectionHelper.args(tk, endS);
      Method m4r = ReflectionHelper.method(-4356475648080552610L, liminality);
      try  { m4r.invoke(null, m4); } catch (InvocationTargetException e) { throw e.getTargetException(); }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void reportUnexpectedToken(JsonToken token, long mask) throws IOException {
    try {
      String name = token.name();
      // The message passed to the looked-up static method is the decoded prefix followed by the
      // token's enum name.
      Object[] m = ReflectionHelper.args(decodeString(106428840 - (char) -5463, -106428840 - -(char) -4086, (int) mask) + name);
      Method m2 = ReflectionHelper.method(-1790227004504218565L, mask);
      try  { m2.invoke(null, m); } catch (InvocationTargetException e) { throw e.getTargetException(); }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void fail(String s) throws IOException {
    // Wraps the message in JsonWalkException; the method never returns normally.
    throw new JsonWalkException(s);
  }

  // Returns the given throwable unchanged
  private static Throwable unwrapThrowable(Throwable throwable) {
    return throwable;
  }

  // Decode strings
  private static String decodeString(int k1, int k2, int k3) {
    // The low 16 bits of k1 XOR k3 XOR the constant select both the source string and its cache
    // slot.
    int v2 = (k1 ^ k3 ^ 0xffffed7d) & 0xffff;
    if (decodedCache[v2] == null) {
      // The low byte of the first stored character selects a value from the table below; that
      // value is subtracted from both key bytes.
      char[] s = decodedStrings[v2].toCharArray();
      int magic = switch (s[0] & 255) {
        case 0 -> 237;
        case 1 -> 225;
        case 2 -> 32;
        case 3 -> 24;
        case 4 -> 168;
        case 5 -> 100;
        case 6 -> 149;
        case 7 -> 60;
        case 8 -> 52;
        case 9 -> 87;
        case 10 -> 209;
        case 11 -> 249;
        case 12 -> 167;
        case 13 -> 3;
        case 14 -> 103;
        case 15 -> 176;
        case 16 -> 76;
        case 17 -> 55;
        case 18 -> 84;
        case 19 -> 223;
        case 20 -> 243;
        case 21 -> 73;
        case 22 -> 238;
        case 23 -> 127;
        case 24 -> 136;
        case 25 -> 69;
        case 26 -> 22;
        case 27 -> 10;
        case 28 -> 59;
        case 29 -> 144;
        case 30 -> 220;
        case 31 -> 40;
        case 32 -> 145;
        case 33 -> 50;
        case 34 -> 153;
        case 35 -> 232;
        case 36 -> 123;
        case 37 -> 128;
        case 38 -> 23;
        case 39 -> 137;
        case 40 -> 219;
        case 41 -> 140;
        case 42 -> 178;
        case 43 -> 213;
        case 44 -> 102;
        case 45 -> 175;
        case 46 -> 196;
        case 47 -> 17;
        case 48 -> 211;
        case 49 -> 208;
        case 50 -> 253;
        case 51 -> 162;
        case 52 -> 151;
        case 53 -> 90;
        case 54 -> 95;
        case 55 -> 34;
        case 56 -> 181;
        case 57 -> 58;
        case 58 -> 129;
        case 59 -> 180;
        case 60 -> 244;
        case 61 -> 189;
        case 62 -> 135;
        case 63 -> 118;
        case 64 -> 110;
        case 65 -> 184;
        case 66 -> 143;
        case 67 -> 193;
        case 68 -> 248;
        case 69 -> 242;
        case 70 -> 170;
        case 71 -> 49;
        case 72 -> 5;
        case 73 -> 215;
        case 74 -> 44;
        case 75 -> 239;
        case 76 -> 157;
        case 77 -> 230;
        case 78 -> 42;
        case 79 -> 227;
        case 80 -> 254;
        case 81 -> 51;
        case 82 -> 71;
        case 83 -> 119;
        case 84 -> 177;
        case 85 -> 116;
        case 86 -> 190;
        case 87 -> 115;
        case 88 -> 31;
        case 89 -> 99;
        case 90 -> 134;
        case 91 -> 94;
        case 92 -> 88;
        case 93 -> 221;
        case 94 -> 4;
        case 95 -> 236;
        case 96 -> 171;
        case 97 -> 206;
        case 98 -> 117;
        case 99 -> 131;
        case 100 -> 245;
        case 101 -> 147;
        case 102 -> 142;
        case 103 -> 77;
        case 104 -> 173;
        case 105 -> 86;
        case 106 -> 9;
        case 107 -> 125;
        case 108 -> 64;
        case 109 -> 194;
        case 110 -> 36;
        case 111 -> 186;
        case 112 -> 54;
        case 113 -> 101;
        case 114 -> 7;
        case 115 -> 6;
        case 116 -> 63;
        case 117 -> 160;
        case 118 -> 241;
        case 119 -> 182;
        case 120 -> 79;
        case 121 -> 161;
        case 122 -> 78;
        case 123 -> 121;
        case 124 -> 124;
        case 125 -> 166;
        case 126 -> 93;
        case 127 -> 141;
        case 128 -> 74;
        case 129 -> 202;
        case 130 -> 185;
        case 131 -> 112;
        case 132 -> 43;
        case 133 -> 195;
        case 134 -> 251;
        case 135 -> 229;
        case 136 -> 187;
        case 137 -> 154;
        case 138 -> 28;
        case 139 -> 12;
        case 140 -> 92;
        case 141 -> 133;
        case 142 -> 30;
        case 143 -> 11;
        case 144 -> 111;
        case 145 -> 224;
        case 146 -> 48;
        case 147 -> 216;
        case 148 -> 188;
        case 149 -> 13;
        case 150 -> 37;
        case 151 -> 231;
        case 152 -> 126;
        case 153 -> 70;
        case 154 -> 61;
        case 155 -> 156;
        case 156 -> 207;
        case 157 -> 46;
        case 158 -> 33;
        case 159 -> 179;
        case 160 -> 200;
        case 161 -> 26;
        case 162 -> 132;
        case 163 -> 203;
        case 164 -> 201;
        case 165 -> 183;
        case 166 -> 122;
        case 167 -> 138;
        case 168 -> 210;
        case 169 -> 106;
        case 170 -> 80;
        case 171 -> 56;
        case 172 -> 191;
        case 173 -> 246;
        case 174 -> 222;
        case 175 -> 38;
        case 176 -> 83;
        case 177 -> 155;
        case 178 -> 68;
        case 179 -> 15;
        case 180 -> 199;
        case 181 -> 19;
        case 182 -> 113;
        case 183 -> 8;
        case 184 -> 0;
        case 185 -> 228;
        case 186 -> 41;
        case 187 -> 148;
        case 188 -> 217;
        case 189 -> 39;
        case 190 -> 66;
        case 191 -> 89;
        case 192 -> 235;
        case 193 -> 234;
        case 194 -> 98;
        case 195 -> 105;
        case 196 -> 212;
        case 197 -> 164;
        case 198 -> 139;
        case 199 -> 20;
        case 200 -> 197;
        case 201 -> 159;
        case 202 -> 82;
        case 203 -> 174;
        case 204 -> 255;
        case 205 -> 29;
        case 206 -> 158;
        case 207 -> 21;
        case 208 -> 14;
        case 209 -> 75;
        case 210 -> 47;
        case 211 -> 108;
        case 212 -> 16;
        case 213 -> 1;
        case 214 -> 120;
        case 215 -> 233;
        case 216 -> 2;
        case 217 -> 72;
        case 218 -> 146;
        case 219 -> 35;
        case 220 -> 53;
        case 221 -> 57;
        case 222 -> 18;
        case 223 -> 198;
        case 224 -> 172;
        case 225 -> 27;
        case 226 -> 240;
        case 227 -> 91;
        case 228 -> 114;
        case 229 -> 226;
        case 230 -> 218;
        case 231 -> 104;
        case 232 -> 107;
        case 233 -> 250;
        case 234 -> 163;
        case 235 -> 205;
        case 236 -> 85;
        case 237 -> 81;
        case 238 -> 192;
        case 239 -> 150;
        case 240 -> 62;
        case 241 -> 96;
        case 242 -> 97;
        case 243 -> 130;
        case 244 -> 214;
        case 245 -> 152;
        case 246 -> 65;
        case 247 -> 247;
        case 248 -> 165;
        case 249 -> 25;
        case 250 -> 252;
        case 251 -> 109;
        case 252 -> 67;
        case 253 -> 204;
        case 254 -> 169;
        default -> 45;
      };
      // k2 XOR k3 supplies two key bytes: bits 0 to 7 for even positions and bits 8 to 15 for odd
      // positions.
      int key = k2 ^ k3;
      // Subtraction modulo 256: a key byte of 10 with a table value of 20 gives -10, which becomes
      // 246.
      int ka = (key & 255) - magic;
      if (ka < 0) {
        ka += 256;
      }
      int kb = ((key & 0xffff) >>> 8) - magic;
      if (kb < 0) {
        kb += 256;
      }
      for (int idx = 0; idx < s.length; idx++) {
        // Even and odd positions use separate running keys, so each character depends on the
        // earlier characters of the same parity.
        if (idx % 2 == 0) {
          s[idx] = (char) (s[idx] ^ ka);
          // (ka >>> 3 | ka << 5) & 255 rotates the byte right by three, so 1 becomes 32, and
          // XORing with the decoded character then gives the next key.
          ka = ((ka >>> 3 | ka << 5) ^ s[idx]) & 255;
        } else {
          s[idx] = (char) (s[idx] ^ kb);
          kb = ((kb >>> 3 | kb << 5) ^ s[idx]) & 255;
        }
      }
      // The result is interned and cached, so later calls with the same index return the same
      // instance without decoding again.
      decodedCache[v2] = String.valueOf(s).intern();
    }
    return decodedCache[v2];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast unchecked, so any Throwable, checked or not, leaves unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}

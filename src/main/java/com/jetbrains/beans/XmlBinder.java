/*
 * Turns XML text into populated Java objects and turns objects back into markup text, and pulls
 * single values out of raw response text without a full parse. parseAndInvoke borrows a
 * DocumentBuilder from the shared pool, parses the text and returns the builder, then hands the
 * root element to a reader that maps each element name to a class and fills fields from child
 * elements, recursing for nested beans and collections. serializeObject walks the same kind of
 * field descriptors in the other direction, letting an ObjectContext decide which fields are
 * written. Almost every step is a call found through ReflectionHelper from a numeric id and a long
 * key, and each helper derives its own sub-keys from that key before passing it on. Strings used
 * in messages, markers and parser settings come from a table decoded once at class load and
 * finished lazily by decryptString.
 */
package com.jetbrains.beans;

import com.intellij.ide.assets.ReflectionHelper;
import com.jetbrains.ls.DateFormats;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Holds only static state, shared by every caller: the scalar type map, the string tables and the
 * builder pool. All are set up in the static initializer before any method can run.
 */
public class XmlBinder {

  /**
   * Keys are simple class names, so a primitive and its box get different keys, such as "long" for
   * long.class and "Long" for Long.class. Collectors.toMap throws IllegalStateException on a
   * repeated key, so adding a type whose simple name matches one already listed would make class
   * initialization fail.
   */
  private static final Map<String, Class<?>> typesByName = Stream.of(
      String.class,
      Long.TYPE, Long.class,
      Integer.TYPE, Integer.class,
      Short.TYPE, Short.class,
      Float.TYPE, Float.class,
      Double.TYPE, Double.class,
      Byte.TYPE, Byte.class,
      Boolean.TYPE, Boolean.class,
      Date.class
  ).collect(Collectors.toMap(Class::getSimpleName, x -> x));

  /**
   * Created once in the static block and read through reflection by parseAndInvoke, so all parses
   * share it rather than building a new DocumentBuilder each time.
   */
  private static final ObjectPool<DocumentBuilder> builderPool;
  /**
   * Filled once at class load with 13 entries; decryptString reads entries by index and never
   * writes here.
   */
  private static final String[] encryptedStrings;
  /**
   * Lazy cache aligned index for index with encryptedStrings; a null slot means that entry has not
   * yet been finished by decryptString.
   */
  private static final String[] decryptedStrings;

  static {
    // Computed here because it is only needed for the ObjectPool constructor at the end of this
    // block.
    long poolKey = 0x11c2f9f191d3L ^ 0x728502b239f2L;
    // Decodes the string table: length-prefixed segments, each XOR-masked per character.
    String[] strings = new String[13];
    // Next free slot in strings; it rises by one for each segment decoded, across both chunks.
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char segmentLength = '\u001a';
    int xorKey = 108;
    boolean lastChunk = false;
    // Starts at -1 because each pass first increments it, so the first read skips the length
    // character that leads every segment.
    int position = -1;
    while (true) {
      position++;
      // Takes exactly segmentLength characters after the length character; the length character
      // itself is not part of the payload.
      char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The per-character mask repeats every 7 positions, so index 9 uses the same case as index
        // 2.
        switch (index % 7) {
          case 0:
            mask = 121;
            break;
          case 1:
            mask = 15;
            break;
          case 2:
            mask = 7;
            break;
          case 3:
            mask = 28;
            break;
          case 4:
            mask = 117;
            break;
          case 5:
            mask = 123;
            break;
          default:
            mask = 53;
            break;
        }
        // Each character is XORed with xorKey combined with the positional mask; XOR is its own
        // inverse, so the same step both masks and unmasks.
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal decoded strings share one instance.
      strings[count++] = new String(chars).intern();
      // After the segment, position lands on the character holding the next segment's length,
      // which is read only while data remains.
      position += segmentLength;
      if (position < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }
      // Two chunks are processed: the first pass ends by switching to the second chunk's settings,
      // and the end of the second pass leaves the loop.
      if (lastChunk) {
        break;
      }
      // Resets reading for the second chunk with its own first length and a different xorKey;
      // position goes back to -1 for the same reason as at the start.
      data = "";
      dataLength = "".length();
      segmentLength = '4';
      position = -1;
      xorKey = 114;
      lastChunk = true;
    }
    // Published only after both chunks are decoded, so decryptString never sees a partly filled
    // table.
    encryptedStrings = strings;
    decryptedStrings = new String[13];
    // Built last, after the string tables, with a single BuilderSupplier that supplies the
    // builders the pool hands out.
    builderPool = new ObjectPool<>(1, poolKey, new BuilderSupplier());
  }

  /**
   * Forwards the XML text, one decoded table string and a derived key to a static method found by
   * ReflectionHelper, and returns whatever that method returns.
   */
  public static Object parse(long key, String xml) {
    try {
      Object[] args = ReflectionHelper.args(xml,
          decryptString(-630708840 + -(char) -30126, -630708840 - 20468, (int) key),
          key ^ 0x51e1e85ad5eeL);
      Method method = ReflectionHelper.method(9076255647481703253L, key);
      try {
        // A null receiver means the looked-up method must be static; invoking an instance method
        // this way would throw NullPointerException.
        return method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the caller sees the exception the target actually
        // threw, not InvocationTargetException.
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // Rethrows any Throwable, checked or not, without wrapping; the throw keyword only lets the
      // compiler treat this as the end of the path.
      throw sneakyThrow(t);
    }
  }

  public static Object parseAndInvoke(String xml, String packageName, long key) {
    try {
      // Each step below gets its own key, made by XORing the caller's key with a different
      // constant.
      long acquireKey = key ^ 0x7651ef3d02bbL;
      long getKey = key ^ 0x4e43f5d7f001L;
      long releaseKey = key ^ 0x586ba46b7293L;
      long readKey = key ^ 0x79af54636a78L;
      try {
        // The pool instance comes from a static field looked up by id, not from builderPool
        // directly.
        Object pool = ReflectionHelper.field(-6333193404203440284L, key).get(null);
        Object[] acquireArgs = ReflectionHelper.args(acquireKey);
        Method acquireMethod = ReflectionHelper.method(-6333307274972691720L, key);
        PooledObject pooled;
        try {
          // The pooled wrapper must be obtained before the builder can be fetched from it, and it
          // is the object that the finally block releases.
          pooled = (PooledObject) acquireMethod.invoke(pool, acquireArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Document doc;
        try {
          Object[] getArgs = ReflectionHelper.args(getKey);
          Method getMethod = ReflectionHelper.method(-6334190079284953901L, key);
          Object docBuilder;
          try {
            docBuilder = getMethod.invoke(pooled, getArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Parses the whole string from memory; a parse failure propagates as the builder's
          // exception after the finally block has run.
          doc = ((DocumentBuilder) docBuilder).parse(new InputSource(new StringReader(xml)));
        } finally {
          Object[] releaseArgs = ReflectionHelper.args(releaseKey);
          Method releaseMethod = ReflectionHelper.method(-6334311872111673087L, key);
          try {
            releaseMethod.invoke(pooled, releaseArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // Reading starts at the document's root element; packageName travels unchanged through
        // every recursive call.
        Object[] readArgs = ReflectionHelper.args(doc.getDocumentElement(), packageName, readKey);
        Method readMethod = ReflectionHelper.method(-6332263859523816388L, key);
        try {
          return readMethod.invoke(null, readArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Exception e) {
        // Any Exception, including ones unwrapped above, is wrapped once in RuntimeException;
        // Errors skip this catch and reach sneakyThrow unchanged.
        throw new RuntimeException(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Maps one element to a value: a scalar for simple types, otherwise a new bean whose fields are
   * filled from same-named child elements, recursing through the reflected child reader for nested
   * beans and collections.
   */
  private static Object readElement(Element element, String packageName, long key)
      throws ClassNotFoundException, InstantiationException, IllegalAccessException,
      InvocationTargetException {
    try {
      long simpleTypeKey = key ^ 0x1322156b30f8L;
      // Splits a 64-bit key into three parts: bits 48 to 63, bits 16 to 47 and bits 0 to 15. For
      // 0x0001000200030004 they are 0x0001, 0x00020003 and 0x0004, and the receiving methods
      // rebuild the same long from them.
      int simpleTypeHigh = (int) (simpleTypeKey >>> 48);
      int simpleTypeMid = (int) (simpleTypeKey << 16 >>> 32);
      int simpleTypeLow = (int) (simpleTypeKey << 48 >>> 48);
      long decodeKey = key ^ 0x23bb73252b59L;
      long parseKey = key ^ 0x6e0090cb2849L;
      int parseHigh = (int) (parseKey >>> 48);
      int parseMid = (int) (parseKey << 16 >>> 32);
      int parseLow = (int) (parseKey << 48 >>> 48);
      long describeKey = key ^ 0x535c3818c378L;
      int describeHigh = (int) (describeKey >>> 48);
      int describeMid = (int) (describeKey << 16 >>> 32);
      int describeLow = (int) (describeKey << 48 >>> 48);
      long nameKey = key ^ 0x2b304dfcde4dL;
      long collectionKey = key ^ 0x63607b0f4778L;
      int collectionHigh = (int) (collectionKey >>> 48);
      int collectionMid = (int) (collectionKey << 16 >>> 32);
      int collectionLow = (int) (collectionKey << 48 >>> 48);
      // XOR with zero leaves the key unchanged, so every recursive call gets the same key and
      // derives the same sub-keys at every depth.
      long childKey = key ^ 0L;
      long typeKey = key ^ 0x75d7ad532ce1L;
      long setterKey = key ^ 0x13343ff946b0L;

      String name = element.getNodeName();
      // The map fetched by id is consulted first; only names missing from it fall through to
      // building a class name.
      Map beansMap = (Map) ReflectionHelper.field(-4438475184336105950L, key).get(null);

      Class instanceClass;
      if (beansMap.containsKey(name)) {
        instanceClass = (Class) beansMap.get(name);
      } else {
        // The element name and packageName go to a reflected static method that returns the class
        // name loaded below.
        Object[] nameArgs = ReflectionHelper.args(name, packageName);
        Method nameMethod = ReflectionHelper.method(-4438384163904749793L, key);
        String className;
        try {
          className = (String) nameMethod.invoke(null, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Class.forName throws ClassNotFoundException when the built name matches no class, and
        // that error ends the whole read.
        instanceClass = Class.forName(className);
      }

      // The key travels as char, int, char because the simple-type check takes its key in those
      // three parts.
      Object[] simpleArgs = ReflectionHelper.args(instanceClass, (char) simpleTypeHigh,
          simpleTypeMid, (char) simpleTypeLow);
      Method simpleMethod = ReflectionHelper.method(-4438345122985882789L, key);
      boolean simple;
      try {
        simple = (Boolean) simpleMethod.invoke(null, simpleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A simple type has no child fields, so the element's text is the whole value and the method
      // returns here without creating a bean.
      if (simple) {
        // getTextContent joins the text of all descendant nodes, so markup nested inside a scalar
        // element is flattened into one string.
        Object[] decodeArgs = ReflectionHelper.args(decodeKey, element.getTextContent());
        Method decodeMethod = ReflectionHelper.method(-4439394761968242605L, key);
        Object text;
        try {
          text = decodeMethod.invoke(null, decodeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] parseArgs = ReflectionHelper.args((char) parseHigh, parseMid, (char) parseLow,
            text, instanceClass);
        Method parseMethod = ReflectionHelper.method(-4439329757576626645L, key);
        try {
          return parseMethod.invoke(null, parseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Requires a no-argument constructor that can be called from here; fields without a matching
      // child keep whatever this constructor set.
      Object beanToFill = instanceClass.newInstance();

      Object[] describeArgs = ReflectionHelper.args((char) describeHigh, describeMid,
          (char) describeLow, instanceClass);
      Method describeMethod = ReflectionHelper.method(-4203713262085268848L, key);
      List fields;
      try {
        // The returned list decides which fields are filled and in what order; a field missing
        // from it is never read from the XML.
        fields = (List) describeMethod.invoke(null, describeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Iterator iterator = fields.iterator();
      while (iterator.hasNext()) {
        FieldDescriptor field = (FieldDescriptor) iterator.next();

        // Finds the child element named after the field.
        Node match = null;
        // Only the first child with a matching name is used; later children with the same name are
        // ignored. The field name is fetched anew for each child.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
          String childName = child.getNodeName();
          Object[] fieldNameArgs = ReflectionHelper.args(nameKey);
          Method fieldNameMethod = ReflectionHelper.method(-4203669859320693984L, key);
          String fieldName;
          try {
            fieldName = (String) fieldNameMethod.invoke(field, fieldNameArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (childName.equals(fieldName)) {
            match = child;
            break;
          }
        }
        // A field with no matching child is skipped, not cleared, so its constructed default
        // survives.
        if (match == null) {
          continue;
        }

        Object[] collectionArgs = ReflectionHelper.args((char) collectionHigh, field, collectionMid,
            (char) collectionLow);
        Method collectionMethod = ReflectionHelper.method(-4439225414837747167L, key);
        boolean isCollectionType;
        try {
          isCollectionType = (Boolean) collectionMethod.invoke(null, collectionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object fieldValue;
        // For collection fields every element child of the match is read recursively and kept in
        // document order; text and comment nodes between them are skipped.
        if (isCollectionType) {
          ArrayList values = new ArrayList<>();
          for (Node fieldChild = match.getFirstChild(); fieldChild != null;
              fieldChild = fieldChild.getNextSibling()) {
            if (fieldChild instanceof Element) {
              Object[] childArgs = ReflectionHelper.args((Element) fieldChild, packageName, childKey);
              Method childMethod = ReflectionHelper.method(-4438510469167538620L, key);
              Object childValue;
              try {
                childValue = childMethod.invoke(null, childArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              values.add(childValue);
            }
          }
          // An empty match element gives an empty ArrayList rather than null, and the setter
          // receives that ArrayList as it stands.
          fieldValue = values;
        } else {
          Object[] typeArgs = ReflectionHelper.args(typeKey);
          Method typeMethod = ReflectionHelper.method(-4439199520795583794L, key);
          Object fieldType;
          try {
            fieldType = typeMethod.invoke(field, typeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] simpleFieldArgs = ReflectionHelper.args(fieldType, (char) simpleTypeHigh,
              simpleTypeMid, (char) simpleTypeLow);
          Method simpleFieldMethod = ReflectionHelper.method(-4438345122985882789L, key);
          boolean simpleField;
          try {
            simpleField = (Boolean) simpleFieldMethod.invoke(null, simpleFieldArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // A field of scalar type is read like a scalar element: text content is decoded first,
          // then parsed against the field's declared type.
          if (simpleField) {
            Object[] decodeArgs = ReflectionHelper.args(decodeKey, match.getTextContent());
            Method decodeMethod = ReflectionHelper.method(-4439394761968242605L, key);
            String text;
            try {
              text = (String) decodeMethod.invoke(null, decodeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] fieldTypeArgs = ReflectionHelper.args(typeKey);
            Method fieldTypeMethod = ReflectionHelper.method(-4439199520795583794L, key);
            Object scalarType;
            try {
              scalarType = fieldTypeMethod.invoke(field, fieldTypeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] parseArgs = ReflectionHelper.args((char) parseHigh, parseMid, (char) parseLow,
                text, scalarType);
            Method parseMethod = ReflectionHelper.method(-4439329757576626645L, key);
            try {
              fieldValue = parseMethod.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else {
            // A nested bean is taken from the match's first child node; a match with no children
            // at all fails with a message that ends with the node.
            Node firstChild = match.getChildNodes().item(0);
            if (firstChild == null) {
              throw new RuntimeException(decryptString(1717410210 + (char) -29905,
                  1717410210 + (char) -12735, (int) key) + match);
            }
            // The first child is cast to Element before the recursive read, which works on
            // elements only.
            Object[] childArgs = ReflectionHelper.args((Element) match.getChildNodes().item(0),
                packageName, childKey);
            Method childMethod = ReflectionHelper.method(-4438510469167538620L, key);
            try {
              fieldValue = childMethod.invoke(null, childArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }

        // The setter is obtained from the field descriptor, then invoked reflectively with the
        // bean as target and the value as the single argument.
        Object[] setterArgs = ReflectionHelper.args(setterKey);
        Method setterMethod = ReflectionHelper.method(-4439072547497344745L, key);
        Object setter;
        try {
          setter = setterMethod.invoke(field, setterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] invokeArgs = ReflectionHelper.args(beanToFill, new Object[] {fieldValue});
        Method invokeMethod = ReflectionHelper.method(-4296692967111515399L, key);
        try {
          invokeMethod.invoke(setter, invokeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Returned only after every listed field has been processed; an exception from any field
      // aborts the whole read, leaving no partly filled bean.
      return beanToFill;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Splits a derived key into its three parts and passes them, the value and the contents of a
   * static field found by id to a reflected static method, returning its String result.
   */
  public static String formatValue(long key, Object value) {
    try {
      long describeKey = key ^ 0x59ffe77b4495L;
      Object[] args = ReflectionHelper.args((char) (int) (describeKey >>> 48),
          (int) (describeKey << 16 >>> 32), value,
          ReflectionHelper.field(-4237932571035340607L, key).get(null),
          (char) (int) (describeKey << 48 >>> 48));
      Method method = ReflectionHelper.method(-4237974523814674429L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Rebuilds the 64-bit key from its three parts, derives a new key and forwards its parts with
   * the value and context; the argument order matches serializeObject's parameter list.
   */
  public static String describeValue(char keyHigh, int keyMid, Object value, ObjectContext context,
      char keyLow) {
    try {
      // The int is shifted left 32 then right 16 without sign fill, so a negative keyMid cannot
      // spread ones into the high bits. For keyHigh 0x0001, keyMid 0x00020003 and keyLow 0x0004
      // the result is 0x0001000200030004.
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long serializeKey = key ^ 0x350f8cd13852L;
      Object[] args = ReflectionHelper.args((char) (int) (serializeKey >>> 48),
          (int) (serializeKey << 16 >>> 32), (char) (int) (serializeKey << 48 >>> 48), value,
          context);
      Method method = ReflectionHelper.method(-9097435000475160882L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Writes one object as text: a leading class-name part, then either its formatted scalar value
   * or, field by field, each accepted non-null field wrapped in name parts, recursing for nested
   * objects and collection elements.
   */
  private static String serializeObject(char keyHigh, int keyMid, char keyLow, Object value,
      ObjectContext context) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long simpleTypeKey = key ^ 0x29056fbb4b70L;
      int simpleTypeHigh = (int) (simpleTypeKey >>> 48);
      int simpleTypeMid = (int) (simpleTypeKey << 16 >>> 32);
      int simpleTypeLow = (int) (simpleTypeKey << 48 >>> 48);
      long formatKey = key ^ 0x6833f2336b64L;
      int formatHigh = (int) (formatKey >>> 48);
      int formatMid = (int) (formatKey << 16 >>> 32);
      int formatLow = (int) (formatKey << 48 >>> 48);
      long encodeKey = key ^ 0x35c2bd34efcdL;
      long describeKey = key ^ 0x697b42c8b8f0L;
      int describeHigh = (int) (describeKey >>> 48);
      int describeMid = (int) (describeKey << 16 >>> 32);
      int describeLow = (int) (describeKey << 48 >>> 48);
      long getterKey = key ^ 0x307a0f399231L;
      int getterHigh = (int) (getterKey >>> 48);
      int getterMid = (int) (getterKey << 16 >>> 32);
      int getterLow = (int) (getterKey << 48 >>> 48);
      long nameKey = key ^ 0x1117372ca5c5L;
      long collectionKey = key ^ 0x594701df3cf0L;
      int collectionHigh = (int) (collectionKey >>> 48);
      int collectionMid = (int) (collectionKey << 16 >>> 32);
      int collectionLow = (int) (collectionKey << 48 >>> 48);
      // XOR with zero keeps the key, so nested objects and collection elements are written with
      // the same key split as this call.
      long childKey = key ^ 0L;
      int childHigh = (int) (childKey >>> 48);
      int childMid = (int) (childKey << 16 >>> 32);
      int childLow = (int) (childKey << 48 >>> 48);
      long typeKey = key ^ 0x4ff0d7835769L;
      try {
        StringBuilder result = new StringBuilder();
        // The runtime class, not a declared type, drives both the class name and the field list,
        // so a subclass instance is written with its own name.
        Class valueClass = value.getClass();
        Object[] classNameArgs = ReflectionHelper.args(valueClass.getName());
        // The full class name goes through a reflected static call, and its result is used both to
        // open and to close this object's text.
        Method classNameMethod = ReflectionHelper.method(-5049196049740639006L, key);
        String className;
        try {
          className = (String) classNameMethod.invoke(null, classNameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        result.append("").append(className).append("");

        Object[] simpleArgs = ReflectionHelper.args(valueClass, (char) simpleTypeHigh,
            simpleTypeMid, (char) simpleTypeLow);
        Method simpleMethod = ReflectionHelper.method(-5048554392680746797L, key);
        boolean simple;
        try {
          simple = (Boolean) simpleMethod.invoke(null, simpleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Scalars are written in two steps, formatting to a string and then encoding that string
        // for output; non-scalars are written field by field.
        if (simple) {
          Object[] formatArgs = ReflectionHelper.args((char) formatHigh, value, formatMid,
              (char) formatLow);
          Method formatMethod = ReflectionHelper.method(-5049151313726364153L, key);
          Object formatted;
          try {
            formatted = formatMethod.invoke(null, formatArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] encodeArgs = ReflectionHelper.args(formatted, encodeKey);
          Method encodeMethod = ReflectionHelper.method(-5050190867935501617L, key);
          String scalarString;
          try {
            scalarString = (String) encodeMethod.invoke(null, encodeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          result.append(scalarString);
        } else {
          Object[] describeArgs = ReflectionHelper.args((char) describeHigh, describeMid,
              (char) describeLow, valueClass);
          Method describeMethod = ReflectionHelper.method(-4746421100854943464L, key);
          List fields;
          try {
            fields = (List) describeMethod.invoke(null, describeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          for (FieldDescriptor field : (List<FieldDescriptor>) fields) {
            Object[] acceptArgs = ReflectionHelper.args(field);
            Method acceptMethod = ReflectionHelper.method(-5050124899389139783L, key);
            boolean accepted;
            try {
              // The context is asked about each field, and a false answer leaves that field out
              // entirely, including its name parts.
              accepted = (Boolean) acceptMethod.invoke(context, acceptArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!accepted) {
              continue;
            }

            Object[] getterArgs = ReflectionHelper.args((char) getterHigh, getterMid,
                (char) getterLow);
            Method getterMethod = ReflectionHelper.method(-4746247692854418227L, key);
            Object getter;
            try {
              getter = getterMethod.invoke(field, getterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] readArgs = ReflectionHelper.args(value, new Object[0]);
            Method readMethod = ReflectionHelper.method(-4623175203705955983L, key);
            Object fieldValue;
            try {
              // The getter is invoked on value with an empty argument array, so it must take no
              // parameters.
              fieldValue = readMethod.invoke(getter, readArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Null values are left out rather than written empty, and a Class-valued property is
            // never written.
            if (fieldValue == null || fieldValue instanceof Class) {
              continue;
            }

            Object[] nameArgs = ReflectionHelper.args(nameKey);
            Method nameMethod = ReflectionHelper.method(-4746324861377576792L, key);
            String fieldName;
            try {
              fieldName = (String) nameMethod.invoke(field, nameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The field's opening part is written only after the value is known to be non-null, so
            // skipped fields leave no trace.
            result.append("").append(fieldName).append("");

            Object[] collectionArgs = ReflectionHelper.args((char) collectionHigh, field,
                collectionMid, (char) collectionLow);
            Method collectionMethod = ReflectionHelper.method(-5049504787584403031L, key);
            boolean isCollectionType;
            try {
              isCollectionType = (Boolean) collectionMethod.invoke(null, collectionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            if (isCollectionType) {
              // Each element is written as a whole object through the reflected child writer with
              // the same context, in the order the collection's iterator returns them.
              for (Object child : (Collection) fieldValue) {
                Object[] childArgs = ReflectionHelper.args((char) childHigh, childMid,
                    (char) childLow, child, context);
                Method childMethod = ReflectionHelper.method(-5049276121289730404L, key);
                String childString;
                try {
                  childString = (String) childMethod.invoke(null, childArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                result.append(childString);
              }
            } else {
              Object[] typeArgs = ReflectionHelper.args(typeKey);
              Method typeMethod = ReflectionHelper.method(-5049395373077601978L, key);
              Object fieldType;
              try {
                fieldType = typeMethod.invoke(field, typeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] simpleFieldArgs = ReflectionHelper.args(fieldType, (char) simpleTypeHigh,
                  simpleTypeMid, (char) simpleTypeLow);
              Method simpleFieldMethod = ReflectionHelper.method(-5048554392680746797L, key);
              boolean simpleField;
              try {
                simpleField = (Boolean) simpleFieldMethod.invoke(null, simpleFieldArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              // Scalar field values are written inline; any other value is written recursively as
              // a nested object.
              if (simpleField) {
                Object[] formatArgs = ReflectionHelper.args((char) formatHigh, fieldValue, formatMid,
                    (char) formatLow);
                Method formatMethod = ReflectionHelper.method(-5049151313726364153L, key);
                Object formatted;
                try {
                  formatted = formatMethod.invoke(null, formatArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] encodeArgs = ReflectionHelper.args(formatted, encodeKey);
                Method encodeMethod = ReflectionHelper.method(-5050190867935501617L, key);
                String scalarString;
                try {
                  scalarString = (String) encodeMethod.invoke(null, encodeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                result.append(scalarString);
              } else {
                Object[] childArgs = ReflectionHelper.args((char) childHigh, childMid,
                    (char) childLow, fieldValue, context);
                Method childMethod = ReflectionHelper.method(-5049276121289730404L, key);
                String childString;
                try {
                  childString = (String) childMethod.invoke(null, childArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                result.append(childString);
              }
            }

            // The closing part reuses the field name fetched again from the descriptor, so opening
            // and closing name the same field.
            StringBuilder closing = result.append(
                decryptString(479060850 + 31720, -479060850 - 27739, (int) key));
            Object[] closingNameArgs = ReflectionHelper.args(nameKey);
            Method closingNameMethod = ReflectionHelper.method(-4746324861377576792L, key);
            String closingName;
            try {
              closingName = (String) closingNameMethod.invoke(field, closingNameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            closing.append(closingName).append("");
          }
        }
        // The class-name closing part is added after all fields, or right after the scalar text
        // for simple types.
        result.append(decryptString(479060850 + 31721, 479060850 + 24015, (int) key))
            .append(className).append("");
        return result.toString();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reports whether the field's type can be assigned to Collection: List, Set or ArrayList fields
   * give true, while arrays and Map fields give false, since Map does not extend Collection.
   */
  private static boolean isCollectionType(char keyHigh, FieldDescriptor field, int keyMid,
      char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long typeKey = key ^ 0x16b7d65c6b99L;
      Class collectionClass = Collection.class;
      Object[] args = ReflectionHelper.args(typeKey);
      Method method = ReflectionHelper.method(-8855017026206671434L, key);
      Class fieldType;
      try {
        fieldType = (Class) method.invoke(field, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The check runs in this direction so that any concrete collection type counts, not only the
      // Collection interface itself.
      return collectionClass.isAssignableFrom(fieldType);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static String simpleNameOf(String className) {
    return className
        .substring(className.lastIndexOf("") + 1);
  }

  private static String prefixWith(String name, String prefix) {
    return prefix + "" + name;
  }

  /**
   * Treats every enum as simple before consulting the map, so enum types need no entry there; for
   * other types the answer is whether the map fetched by id has the type among its values.
   */
  private static boolean isSimpleType(Class type, char keyHigh, int keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      if (type.isEnum()) {
        return true;
      }
      return ((Map) ReflectionHelper.field(-963966617842499878L, key).get(null))
          .containsValue(type);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Dates are formatted with the shared DateFormats format so that parseScalar can read them back;
   * any other value uses toString, so Integer 42 becomes "42" and Boolean.TRUE becomes "true".
   */
  private static String formatScalar(@NotNull char keyHigh, @NotNull Object value, int keyMid,
      char keyLow) {
    if (value instanceof Date) {
      return DateFormats.dateFormat().format(value);
    }
    return value.toString();
  }

  /**
   * Checks the target type in a fixed order and parses text to it; the rebuilt key is used only to
   * decode the error messages below.
   */
  public static Object parseScalar(char keyHigh, int keyMid, char keyLow, String text, Class type) {
    long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    if (String.class.equals(type)) {
      // Strings come back exactly as given, with no trimming.
      return text;
    }
    if (type.isEnum()) {
      // Enum.valueOf needs the exact constant name; any other text throws
      // IllegalArgumentException.
      return Enum.valueOf(type, text);
    }
    if (long.class.equals(type) || Long.class.equals(type)) {
      // The numeric parsers do not trim, so " 42" fails with NumberFormatException; values out of
      // range fail the same way, such as "200" for byte, whose range is -128 to 127.
      return Long.parseLong(text);
    }
    if (int.class.equals(type) || Integer.class.equals(type)) {
      return Integer.parseInt(text);
    }
    if (short.class.equals(type) || Short.class.equals(type)) {
      return Short.parseShort(text);
    }
    if (float.class.equals(type) || Float.class.equals(type)) {
      return Float.parseFloat(text);
    }
    if (double.class.equals(type) || Double.class.equals(type)) {
      // Double.parseDouble accepts exponent forms, so "1e3" gives 1000.0, while the same text
      // fails for int or long.
      return Double.parseDouble(text);
    }
    if (byte.class.equals(type) || Byte.class.equals(type)) {
      return Byte.parseByte(text);
    }
    if (boolean.class.equals(type) || Boolean.class.equals(type)) {
      // Boolean.parseBoolean returns true only for "true" in any letter case, so "yes" or "1"
      // quietly gives false rather than an error.
      return Boolean.parseBoolean(text);
    }
    if (Date.class.equals(type)) {
      try {
        // Uses the same DateFormats format as formatScalar; text that does not match becomes a
        // RuntimeException whose message includes the text.
        return DateFormats.dateFormat().parse(text);
      } catch (ParseException e) {
        throw new RuntimeException(decryptString(-157939350 + -(char) -819,
            -157939350 + -(char) -23243, (int) key) + text + "");
      }
    }
    // Reached by any type not handled above, such as char or BigDecimal, giving a RuntimeException
    // naming the type and the text.
    String name = type.getName();
    throw new RuntimeException(decryptString(-157939350 + -(char) -818,
        -157939350 + -(char) -28802, (int) key)
        + name + decryptString(-157939350 + -(char) -821, 157939350 + (char) -3135, (int) key)
        + text);
  }

  /**
   * Null stays null without touching the encoder; other values go to an instance method on an
   * object held in a static field, with a derived key.
   */
  private static String encodeText(String value, long key) {
    try {
      long encodeKey = key ^ 0x6676415f45d0L;
      if (value == null) {
        return null;
      }
      Object encoder = ReflectionHelper.field(6208095022309986544L, key).get(null);
      Object[] args = ReflectionHelper.args(value, encodeKey);
      Method method = ReflectionHelper.method(6208171071143914654L, key);
      try {
        return (String) method.invoke(encoder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Same shape as encodeText: null passes through, and other text goes to a reflected instance
   * method on an object fetched from a static field.
   */
  public static String decodeText(long key, String value) {
    try {
      long decodeKey = key ^ 0x5ee67603fce0L;
      if (value == null) {
        return null;
      }
      Object decoder = ReflectionHelper.field(-1640513296036925460L, key).get(null);
      Object[] args = ReflectionHelper.args(value, decodeKey);
      Method method = ReflectionHelper.method(-1640980375099980297L, key);
      try {
        return (String) method.invoke(decoder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Looks up a value in raw XML text without parsing it: first under a fixed tag name decoded from
   * the table, then under the name of AbstractResponse's only String-typed field.
   */
  public static String findStringField(long key, String xml) {
    try {
      long tagKey = key ^ 0xd4ce200f6f9L;
      Object[] args = ReflectionHelper.args(xml, tagKey,
          decryptString(553639680 - 9646, 553639680 - 2230, (int) key));
      Method method = ReflectionHelper.method(6909387290203601183L, key);
      String function;
      try {
        function = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A value found under the fixed tag ends the search; the field scan runs only when that
      // extraction returns null.
      if (function != null) {
        return function;
      }

      // Falls back to the single String field declared by AbstractResponse.
      String fieldName = null;
      // getDeclaredFields has no fixed order, but since more than one String field gives null, the
      // order never changes the result.
      for (Field field : AbstractResponse.class.getDeclaredFields()) {
        Class<?> string = String.class;
        Object[] typeArgs = ReflectionHelper.noArgs();
        Method typeMethod = ReflectionHelper.method(6364787469112002940L, key);
        Class fieldType;
        try {
          fieldType = (Class) typeMethod.invoke(field, typeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (string.equals(fieldType)) {
          // A second String-typed field makes the choice ambiguous, so the method gives up and
          // returns null at once.
          if (fieldName != null) {
            return null;
          }
          Object[] nameArgs = ReflectionHelper.noArgs();
          Method nameMethod = ReflectionHelper.method(6909602348283538992L, key);
          try {
            fieldName = (String) nameMethod.invoke(field, nameArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      // No String-typed field at all also means no value.
      if (fieldName == null) {
        return null;
      }
      Object[] fieldArgs = ReflectionHelper.args(xml, tagKey, fieldName);
      Method fieldMethod = ReflectionHelper.method(6909387290203601183L, key);
      try {
        return (String) fieldMethod.invoke(null, fieldArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Finds the first ResponseCode-typed field declared in AbstractResponse, extracts the text under
   * that field's name and converts it to a ResponseCode through a reflected static call.
   */
  public static ResponseCode lookupResponseCode(long key, String xml) {
    long tagKey = key ^ 0xaedc343199eL;
    try {
      for (Field field : AbstractResponse.class.getDeclaredFields()) {
        Object[] typeArgs = ReflectionHelper.noArgs();
        Method typeMethod = ReflectionHelper.method(-5245774537273596389L, key);
        Class fieldType;
        try {
          fieldType = (Class) typeMethod.invoke(field, typeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!ResponseCode.class.equals(fieldType)) {
          continue;
        }

        Object[] nameArgs = ReflectionHelper.noArgs();
        Method nameMethod = ReflectionHelper.method(-5727222912115097257L, key);
        Object fieldName;
        try {
          fieldName = nameMethod.invoke(field, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] extractArgs = ReflectionHelper.args(xml, tagKey, fieldName);
        Method extractMethod = ReflectionHelper.method(-5727430272540158344L, key);
        String value;
        try {
          value = (String) extractMethod.invoke(null, extractArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A missing tag gives null instead of asking the converter to handle null.
        if (value == null) {
          return null;
        }
        Object[] codeArgs = ReflectionHelper.args(value);
        Method codeMethod = ReflectionHelper.method(-5727310195362180864L, key);
        try {
          // Returns inside the loop, so only the first ResponseCode-typed field is ever tried.
          return (ResponseCode) codeMethod.invoke(null, codeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Null here means AbstractResponse declares no ResponseCode-typed field.
      return null;
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * Builds one configured DocumentBuilder; the key is rebuilt only to decode the feature names
   * below.
   */
  private static DocumentBuilder createDocumentBuilder(char keyHigh, int keyMid, char keyLow) {
    long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    // newDefaultInstance uses the JDK's built-in implementation and skips the system property and
    // service lookup that newInstance would do.
    DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
    factory.setIgnoringComments(true);
    // The JAXP setting removes whitespace only in validating mode with a content model, so
    // whitespace text nodes can still appear between elements, which is why readElement's
    // collection loop checks for Element.
    factory.setIgnoringElementContentWhitespace(true);
    try {
      // Five parser features are set by name, each true or false; a parser that does not support
      // one throws ParserConfigurationException, which is rethrown as IllegalStateException.
      factory.setFeature(decryptString(-1145551800 - 28390, -1145551800 - 21115, (int) key), true);
      factory.setFeature(decryptString(-1145551800 - 28389, 1145551800 + 30228, (int) key), false);
      factory.setFeature(decryptString(-1145551800 - 28392, -1145551800 + -(char) -28247, (int) key),
          false);
      factory.setFeature(decryptString(-1145551800 - 28391, 1145551800 + (char) -27268, (int) key),
          true);
      factory.setFeature(decryptString(-1145551800 - 28386, 1145551800 + 24280, (int) key), false);
      factory.setXIncludeAware(false);
      // Entity references are left as reference nodes in the tree instead of being replaced by
      // their content.
      factory.setExpandEntityReferences(false);
      return factory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Returns the text between the first opening marker for tag and the first closing marker after
   * it, or null when either marker is missing.
   */
  private static String extractBetween(String text, long key, String tag) {
    try {
      String openTag = "" + tag + "";
      int openPos = text.indexOf(openTag);
      if (openPos >= 0) {
        // The search for the closing marker starts after the whole opening marker, so a closing
        // marker that overlaps the opening one cannot match.
        int closePos = text.indexOf(
            decryptString(-1023394560 + -(char) -4783, -1023394560 + -(char) -5301, (int) key)
                + tag + "",
            openPos + openTag.length());
        try {
          // indexOf gives -1 when the closing marker is absent, which never exceeds a found
          // openPos, so this test covers that case. With openPos 5, an opening marker 7 characters
          // long and closePos 20, the result is substring(12, 20), eight characters.
          if (closePos > openPos) {
            return text.substring(openPos + openTag.length(), closePos);
          }
        } catch (RuntimeException e) {
          throw passThrough(e);
        }
      }
      return null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns its argument unchanged, so the exception caught above is rethrown as it was.
   */
  private static Throwable passThrough(Throwable exception) {
    return exception;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decryptString(int id, int seed, int key) {
    // The slot index is the low 16 bits of id, key and a constant XORed together; it must come out
    // below 13, or the table lookup throws ArrayIndexOutOfBoundsException.
    int index = (id ^ key ^ 0xffffe2d6) & 0xffff;
    // Only the first call for a slot decodes; later calls return the cached string whatever seed
    // and key they pass.
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int mask;
      // The starting mask is chosen by the low byte of the stored first character, so each entry
      // selects its own table row.
      switch (chars[0] & 0xff) {
        case 0: mask = 178; break;
        case 1: mask = 96; break;
        case 2: mask = 246; break;
        case 3: mask = 148; break;
        case 4: mask = 198; break;
        case 5: mask = 34; break;
        case 6: mask = 255; break;
        case 7: mask = 215; break;
        case 8: mask = 240; break;
        case 9: mask = 208; break;
        case 10: mask = 171; break;
        case 11: mask = 221; break;
        case 12: mask = 147; break;
        case 13: mask = 95; break;
        case 14: mask = 62; break;
        case 15: mask = 164; break;
        case 16: mask = 3; break;
        case 17: mask = 74; break;
        case 18: mask = 88; break;
        case 19: mask = 154; break;
        case 20: mask = 144; break;
        case 21: mask = 30; break;
        case 22: mask = 54; break;
        case 23: mask = 113; break;
        case 24: mask = 211; break;
        case 25: mask = 106; break;
        case 26: mask = 22; break;
        case 27: mask = 87; break;
        case 28: mask = 2; break;
        case 29: mask = 239; break;
        case 30: mask = 241; break;
        case 31: mask = 222; break;
        case 32: mask = 172; break;
        case 33: mask = 100; break;
        case 34: mask = 0; break;
        case 35: mask = 83; break;
        case 36: mask = 141; break;
        case 37: mask = 187; break;
        case 38: mask = 97; break;
        case 39: mask = 116; break;
        case 40: mask = 157; break;
        case 41: mask = 105; break;
        case 42: mask = 117; break;
        case 43: mask = 249; break;
        case 44: mask = 173; break;
        case 45: mask = 231; break;
        case 46: mask = 229; break;
        case 47: mask = 70; break;
        case 48: mask = 145; break;
        case 49: mask = 155; break;
        case 50: mask = 20; break;
        case 51: mask = 207; break;
        case 52: mask = 200; break;
        case 53: mask = 165; break;
        case 54: mask = 4; break;
        case 55: mask = 69; break;
        case 56: mask = 63; break;
        case 57: mask = 202; break;
        case 58: mask = 99; break;
        case 59: mask = 23; break;
        case 60: mask = 9; break;
        case 61: mask = 158; break;
        case 62: mask = 205; break;
        case 63: mask = 134; break;
        case 64: mask = 61; break;
        case 65: mask = 139; break;
        case 66: mask = 76; break;
        case 67: mask = 224; break;
        case 68: mask = 94; break;
        case 69: mask = 24; break;
        case 70: mask = 33; break;
        case 71: mask = 15; break;
        case 72: mask = 115; break;
        case 73: mask = 137; break;
        case 74: mask = 78; break;
        case 75: mask = 75; break;
        case 76: mask = 46; break;
        case 77: mask = 132; break;
        case 78: mask = 121; break;
        case 79: mask = 146; break;
        case 80: mask = 203; break;
        case 81: mask = 193; break;
        case 82: mask = 19; break;
        case 83: mask = 237; break;
        case 84: mask = 150; break;
        case 85: mask = 214; break;
        case 86: mask = 47; break;
        case 87: mask = 77; break;
        case 88: mask = 244; break;
        case 89: mask = 184; break;
        case 90: mask = 206; break;
        case 91: mask = 10; break;
        case 92: mask = 220; break;
        case 93: mask = 68; break;
        case 94: mask = 247; break;
        case 95: mask = 225; break;
        case 96: mask = 112; break;
        case 97: mask = 32; break;
        case 98: mask = 13; break;
        case 99: mask = 176; break;
        case 100: mask = 8; break;
        case 101: mask = 123; break;
        case 102: mask = 93; break;
        case 103: mask = 5; break;
        case 104: mask = 119; break;
        case 105: mask = 228; break;
        case 106: mask = 109; break;
        case 107: mask = 120; break;
        case 108: mask = 103; break;
        case 109: mask = 60; break;
        case 110: mask = 107; break;
        case 111: mask = 197; break;
        case 112: mask = 71; break;
        case 113: mask = 14; break;
        case 114: mask = 136; break;
        case 115: mask = 219; break;
        case 116: mask = 143; break;
        case 117: mask = 44; break;
        case 118: mask = 102; break;
        case 119: mask = 166; break;
        case 120: mask = 82; break;
        case 121: mask = 53; break;
        case 122: mask = 79; break;
        case 123: mask = 92; break;
        case 124: mask = 36; break;
        case 125: mask = 89; break;
        case 126: mask = 104; break;
        case 127: mask = 174; break;
        case 128: mask = 80; break;
        case 129: mask = 45; break;
        case 130: mask = 140; break;
        case 131: mask = 51; break;
        case 132: mask = 167; break;
        case 133: mask = 35; break;
        case 134: mask = 183; break;
        case 135: mask = 227; break;
        case 136: mask = 58; break;
        case 137: mask = 17; break;
        case 138: mask = 48; break;
        case 139: mask = 42; break;
        case 140: mask = 218; break;
        case 141: mask = 59; break;
        case 142: mask = 129; break;
        case 143: mask = 170; break;
        case 144: mask = 29; break;
        case 145: mask = 56; break;
        case 146: mask = 191; break;
        case 147: mask = 213; break;
        case 148: mask = 209; break;
        case 149: mask = 189; break;
        case 150: mask = 210; break;
        case 151: mask = 50; break;
        case 152: mask = 55; break;
        case 153: mask = 242; break;
        case 154: mask = 175; break;
        case 155: mask = 133; break;
        case 156: mask = 38; break;
        case 157: mask = 199; break;
        case 158: mask = 156; break;
        case 159: mask = 125; break;
        case 160: mask = 235; break;
        case 161: mask = 233; break;
        case 162: mask = 91; break;
        case 163: mask = 161; break;
        case 164: mask = 179; break;
        case 165: mask = 230; break;
        case 166: mask = 177; break;
        case 167: mask = 243; break;
        case 168: mask = 122; break;
        case 169: mask = 66; break;
        case 170: mask = 118; break;
        case 171: mask = 11; break;
        case 172: mask = 28; break;
        case 173: mask = 251; break;
        case 174: mask = 159; break;
        case 175: mask = 131; break;
        case 176: mask = 67; break;
        case 177: mask = 212; break;
        case 178: mask = 216; break;
        case 179: mask = 192; break;
        case 180: mask = 16; break;
        case 181: mask = 127; break;
        case 182: mask = 26; break;
        case 183: mask = 18; break;
        case 184: mask = 64; break;
        case 185: mask = 253; break;
        case 186: mask = 81; break;
        case 187: mask = 201; break;
        case 188: mask = 43; break;
        case 189: mask = 195; break;
        case 190: mask = 52; break;
        case 191: mask = 41; break;
        case 192: mask = 217; break;
        case 193: mask = 65; break;
        case 194: mask = 72; break;
        case 195: mask = 110; break;
        case 196: mask = 108; break;
        case 197: mask = 163; break;
        case 198: mask = 190; break;
        case 199: mask = 6; break;
        case 200: mask = 31; break;
        case 201: mask = 153; break;
        case 202: mask = 98; break;
        case 203: mask = 49; break;
        case 204: mask = 40; break;
        case 205: mask = 232; break;
        case 206: mask = 25; break;
        case 207: mask = 21; break;
        case 208: mask = 252; break;
        case 209: mask = 180; break;
        case 210: mask = 181; break;
        case 211: mask = 138; break;
        case 212: mask = 169; break;
        case 213: mask = 90; break;
        case 214: mask = 254; break;
        case 215: mask = 37; break;
        case 216: mask = 135; break;
        case 217: mask = 152; break;
        case 218: mask = 84; break;
        case 219: mask = 85; break;
        case 220: mask = 188; break;
        case 221: mask = 86; break;
        case 222: mask = 185; break;
        case 223: mask = 236; break;
        case 224: mask = 111; break;
        case 225: mask = 142; break;
        case 226: mask = 12; break;
        case 227: mask = 204; break;
        case 228: mask = 194; break;
        case 229: mask = 151; break;
        case 230: mask = 1; break;
        case 231: mask = 130; break;
        case 232: mask = 238; break;
        case 233: mask = 186; break;
        case 234: mask = 126; break;
        case 235: mask = 160; break;
        case 236: mask = 168; break;
        case 237: mask = 101; break;
        case 238: mask = 162; break;
        case 239: mask = 7; break;
        case 240: mask = 196; break;
        case 241: mask = 226; break;
        case 242: mask = 27; break;
        case 243: mask = 245; break;
        case 244: mask = 182; break;
        case 245: mask = 124; break;
        case 246: mask = 114; break;
        case 247: mask = 128; break;
        case 248: mask = 248; break;
        case 249: mask = 73; break;
        case 250: mask = 149; break;
        case 251: mask = 39; break;
        case 252: mask = 250; break;
        case 253: mask = 223; break;
        case 254: mask = 57; break;
        default: mask = 234; break;
      }
      // Seed and key are merged once; the low byte seeds the even positions and the next byte
      // seeds the odd positions.
      int combined = seed ^ key;
      // Subtraction modulo 256: a low byte of 10 with a mask of 30 gives -20, which becomes 236.
      int evenKey = (combined & 0xff) - mask;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - mask;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Each of the two keys is rotated right by 3 within 8 bits and then mixed with the character
      // just decoded, so characters must be decoded in order. Rotating 1 gives 32, and rotating 8
      // gives 1 because the bit shifted to 256 is masked off.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The decoded value is interned and cached, so every later call for this slot returns the
      // same instance.
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  /**
   * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged; T is
   * inferred as RuntimeException at each call site, which lets checked exceptions escape without
   * being declared or wrapped.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

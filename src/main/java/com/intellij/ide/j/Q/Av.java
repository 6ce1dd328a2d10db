package com.intellij.ide.j.Q;

import com.intellij.ide.j.F;
import com.intellij.ide.j.H;
import com.intellij.ide.j.X;
import com.intellij.ide.j.c;
import com.intellij.openapi.diagnostic.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Av {
  @NotNull
  private final X j;
  @NotNull
  private final Collection<F<?>> A;
  @Nullable
  private volatile F<?> o;
  final AN this$0;
  private static final String[] a;
  private static final String[] b;

  static {
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0003';
    int offset = -1;
    chunks:
    while (true) {
      int mask = 64;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int pos = 0;
        do {
          int salt;
          switch (pos % 7) {
          case 0: salt = 31; break;
          case 1: salt = 113; break;
          case 2: salt = 42; break;
          case 3: salt = 114; break;
          case 4: salt = 28; break;
          case 5: salt = 24; break;
          default: salt = 112; break;
          }
          chars[pos] = (char) (chars[pos] ^ (mask ^ salt));
          pos++;
        } while (pos < chars.length);
        String value = new String(chars).intern();
        decoded[count++] = value;
        if (stage == 0) {
          if ((offset += chunkLength) >= packedLength) {
            break chunks;
          }
          chunkLength = packed.charAt(offset);
        } else {
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue chunks;
          }
          // the first table is done, switch to the second one
          packed = "";
          packedLength = "".length();
          chunkLength = '\n';
          offset = -1;
        }
        mask = 18;
        offset++;
        chunk = packed.substring(offset, offset + chunkLength);
        stage = 0;
      }
    }
    a = decoded;
    b = new String[15];
  }

  Av(char keyHigh, int keyMiddle, AN outer, char keyLow, @NotNull X context) {
    this((long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48, outer, context);
  }

  private Av(long key, AN outer, @NotNull X context) {
    this((char) ((key ^ 0x789995436f33L) >>> 48), (int) ((key ^ 0x789995436f33L) << 16 >>> 32), outer,
      (char) ((key ^ 0x789995436f33L) << 48 >>> 48), context,
      List.of(
        new AZ(key ^ 0x4002c0bcd615L, context, outer),
        new AR(outer, context, key ^ 0x303773211d14L),
        new AE(context, key ^ 0x1ea8caacd9bL, outer),
        new AL(key ^ 0x35f21cefc665L, context)
      ));
  }

  protected Av(char keyHigh, int keyMiddle, AN outer, char keyLow, @NotNull X context,
      @NotNull Collection collection) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long stateKey = key ^ 0x3200d2e45a03L;
      long firstFlagKey = key ^ 0x46d1495897e8L;
      long secondFlagKey = key ^ 0x519bacddbb2dL;
      long replaceKey = key ^ 0xd469d8cd9d8L;
      this$0 = outer;
      j = context;

      Object[] args = xj.a(stateKey);
      Method method = xj.d(-3149758190959504228L, key);
      Object state;
      try {
        state = method.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = xj.a((char) (firstFlagKey >>> 48), (int) (firstFlagKey << 16 >>> 32),
        (char) (firstFlagKey << 48 >>> 48));
      method = xj.d(-2916042552802344996L, key);
      boolean enabled;
      try {
        enabled = (Boolean) method.invoke(state, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (!enabled) {
        args = xj.d();
        method = xj.d(-2915993173446046973L, key);
        Object stream;
        try {
          stream = method.invoke(collection, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = xj.a((Predicate<F>) Av::j);
        method = xj.d(-2915900564825532547L, key);
        Object filtered;
        try {
          filtered = method.invoke(stream, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = xj.d();
        method = xj.d(-2915859458697493395L, key);
        try {
          collection = (List) method.invoke(filtered, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      args = xj.a(stateKey);
      method = xj.d(-3149758190959504228L, key);
      try {
        state = method.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = xj.a((char) (secondFlagKey >>> 48), (int) (secondFlagKey << 16 >>> 32),
        (char) (secondFlagKey << 48 >>> 48));
      method = xj.d(-2915746080966109617L, key);
      try {
        enabled = (Boolean) method.invoke(state, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (!enabled) {
        args = xj.d();
        method = xj.d(-2915993173446046973L, key);
        Object stream;
        try {
          stream = method.invoke(collection, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = xj.a((Predicate<F>) Av::A);
        method = xj.d(-2915900564825532547L, key);
        Object filtered;
        try {
          filtered = method.invoke(stream, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = xj.d();
        method = xj.d(-2915859458697493395L, key);
        try {
          collection = (List) method.invoke(filtered, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      args = xj.a(stateKey);
      method = xj.d(-3149758190959504228L, key);
      try {
        state = method.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = xj.a(replaceKey, state);
      method = xj.d(-2915682376104529414L, key);
      boolean replace;
      try {
        replace = (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Collection items;
      if (replace) {
        args = xj.d();
        method = xj.d(-3141464911104670449L, key);
        try {
          items = (List) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        items = collection;
      }

      A = items;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  public H j(char keyHigh, int keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long handlerKey = key ^ 0x5341aecada73L;
      Object owner = xj.c(6339361114199894206L, key).get(this);
      Object[] args = xj.a(handlerKey);
      Method method = xj.d(6069074234776605932L, key);
      try {
        return (H) method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  public String j(long key) {
    try {
      long targetKey = key ^ 0x713bac9de632L;
      long labelKey = key ^ 0x7823485716e2L;
      Object[] args = xj.a((char) (targetKey >>> 48), (int) (targetKey << 16 >>> 32),
        (char) (targetKey << 48 >>> 48));
      Method method = xj.d(-5619777813808990951L, key);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = xj.a(labelKey);
      method = xj.d(-5619489562784059363L, key);
      try {
        return (String) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  public String A() {
    try {
      long key = 78865282590180L;
      long targetKey = key ^ 0xca4d1843050L;
      long titleKey = key ^ 0x55612aedd790L;
      Object[] args = xj.a((char) (targetKey >>> 48), (int) (targetKey << 16 >>> 32),
        (char) (targetKey << 48 >>> 48));
      Method method = xj.d(7233049579121468283L, key);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = xj.a((char) (titleKey >>> 48), (int) (titleKey << 16 >>> 32), (char) (titleKey << 48 >>> 48));
      method = xj.d(7235549148921365918L, key);
      try {
        return (String) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  public Date j_3(long key) {
    try {
      long targetKey = key ^ 0x5d96906191fdL;
      long dateKey = key ^ 0x25ed991c44e7L;
      Object[] args = xj.a((char) (targetKey >>> 48), (int) (targetKey << 16 >>> 32),
        (char) (targetKey << 48 >>> 48));
      Method method = xj.d(3102947943476006602L, key);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = xj.a(dateKey);
      method = xj.d(2931529913744809513L, key);
      try {
        return (Date) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  public X j_4(char keyHigh, int keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      return (X) xj.c(-5109081343778568609L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Nullable
  public com.intellij.j.g.j j_5(char keyHigh, int keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long currentKey = key ^ 0x27e51e1cd248L;
      Object[] args = xj.a((char) (currentKey >>> 48), (int) (currentKey << 16 >>> 32),
        (char) (currentKey << 48 >>> 48));
      Method method = xj.d(2322447308013456108L, key);
      F current;
      try {
        current = (F) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (current == null) {
        return null;
      }
      args = xj.d();
      method = xj.d(2312122174805795116L, key);
      try {
        return (com.intellij.j.g.j) method.invoke(current, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Nullable
  public F j_6(char keyHigh, int keyMiddle, char keyLow) {
    try {
      return (F) xj.c(-1038032192370791923L,
        (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48).get(this);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public void j(@Nullable F item, long key, boolean notify) {
    try {
      long listenerKey = key ^ 0x214f10dca188L;
      long reporterKey = key ^ 0x2c4e39c36b74L;
      long sourceKey = key ^ 0x687aa061e887L;
      long reportKey = key ^ 0x60053861481cL;
      long resetKey = key ^ 0x6ae966cbf3d1L;
      long releaseKey = key ^ 0xd55f173ff24L;
      F previous = (F) xj.c(-4649899002273405715L, key).get(this);
      xj.c(-4649899002273405715L, key).set(this, item);

      if (notify && item instanceof c) {
        Object[] args = xj.d();
        Method method = xj.d(-4846295970652357244L, key);
        com.intellij.j.g.j value;
        try {
          value = (com.intellij.j.g.j) method.invoke(item, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        try {
          c listener = (c) item;
          args = xj.a(value, listenerKey);
          method = xj.d(-4649894427074446750L, key);
          try {
            method.invoke(listener, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (A5 failure) {
          Logger logger = (Logger) xj.c(-4852763690657770550L, key).get(null);
          String message = failure.getMessage() != null
            ? failure.getMessage()
            : a(818007870 + (char) -19852, -818007870 + -(char) -18172, (int) key);
          logger.error(a(818007870 + (char) -19851, 818007870 + (char) -3097, (int) key) + message, failure);

          Object owner = xj.c(-4649809411746095954L, key).get(this);
          args = xj.a((char) (reporterKey >>> 48), (int) (reporterKey << 16 >>> 32),
            (char) (reporterKey << 48 >>> 48));
          method = xj.d(-4852453591549310258L, key);
          Object reporter;
          try {
            reporter = method.invoke(owner, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = xj.a((char) (sourceKey >>> 48), (int) (sourceKey << 16 >>> 32), (char) (sourceKey << 48 >>> 48));
          method = xj.d(-4848247476706657364L, key);
          Object source;
          try {
            source = method.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = xj.a(source, failure, reportKey);
          method = xj.d(-4649698748674216902L, key);
          try {
            method.invoke(reporter, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      if (previous == item) {
        return;
      }

      if (previous instanceof Am) {
        Am am = (Am) previous;
        Object[] args = xj.a(resetKey);
        Method method = xj.d(-4679225559579330533L, key);
        try {
          method.invoke(am, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }

      if (previous instanceof AE) {
        AE ae = (AE) previous;
        Object[] args = xj.a(null, (char) (releaseKey >>> 48), (int) (releaseKey << 16 >>> 32),
          (char) (releaseKey << 48 >>> 48));
        Method method = xj.d(-4861215003972715763L, key);
        try {
          method.invoke(ae, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }

      if (previous instanceof AR) {
        AR ar = (AR) previous;
        Object[] args = xj.a(null, (char) (releaseKey >>> 48), (int) (releaseKey << 16 >>> 32),
          (char) (releaseKey << 48 >>> 48));
        Method method = xj.d(-4857821819272467300L, key);
        try {
          method.invoke(ar, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }

      if (previous instanceof AL) {
        AL al = (AL) previous;
        Object[] args = xj.a(null, (char) (releaseKey >>> 48), (int) (releaseKey << 16 >>> 32),
          (char) (releaseKey << 48 >>> 48));
        Method method = xj.d(-4857821819272467300L, key);
        try {
          method.invoke(al, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  public Collection j_7(long key) {
    try {
      return (Collection) xj.c(-6429862567019035946L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public F j(long key, Class type) {
    try {
      long itemsKey = key ^ 0x467f8aefe362L;
      Object[] args = xj.a(itemsKey);
      Method method = xj.d(5078760730150834141L, key);
      Object items;
      try {
        items = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = xj.d();
      method = xj.d(5073650284399151854L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) method.invoke(items, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        args = xj.d();
        method = xj.d(5080570596761857639L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) method.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          return null;
        }
        args = xj.d();
        method = xj.d(5080082517977191825L, key);
        F item;
        try {
          item = (F) method.invoke(iterator, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (type.isAssignableFrom(item.getClass())) {
          return (F) type.cast(item);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static boolean A(F item) {
    return !(item instanceof AR);
  }

  private static boolean j(F item) {
    return !(item instanceof AZ);
  }

  private static String a(int slot, int seed, int key) {
    int index = (slot ^ key ^ 0x3c81) & 0xffff;

    if (b[index] == null) {
      final char[] chars = a[index].toCharArray();

      final int key1;

      switch (chars[0] & 0xff) {
      case 0: key1 = 134; break;
      case 1: key1 = 137; break;
      case 2: key1 = 194; break;
      case 3: key1 = 203; break;
      case 4: key1 = 114; break;
      case 5: key1 = 182; break;
      case 6: key1 = 80; break;
      case 7: key1 = 247; break;
      case 8: key1 = 48; break;
      case 9: key1 = 14; break;
      case 10: key1 = 179; break;
      case 11: key1 = 224; break;
      case 12: key1 = 38; break;
      case 13: key1 = 189; break;
      case 14: key1 = 129; break;
      case 15: key1 = 18; break;
      case 16: key1 = 225; break;
      case 17: key1 = 20; break;
      case 18: key1 = 164; break;
      case 19: key1 = 76; break;
      case 20: key1 = 150; break;
      case 21: key1 = 244; break;
      case 22: key1 = 149; break;
      case 23: key1 = 131; break;
      case 24: key1 = 227; break;
      case 25: key1 = 2; break;
      case 26: key1 = 246; break;
      case 27: key1 = 124; break;
      case 28: key1 = 41; break;
      case 29: key1 = 70; break;
      case 30: key1 = 96; break;
      case 31: key1 = 127; break;
      case 32: key1 = 46; break;
      case 33: key1 = 176; break;
      case 34: key1 = 196; break;
      case 35: key1 = 133; break;
      case 36: key1 = 95; break;
      case 37: key1 = 147; break;
      case 38: key1 = 210; break;
      case 39: key1 = 193; break;
      case 40: key1 = 64; break;
      case 41: key1 = 254; break;
      case 42: key1 = 89; break;
      case 43: key1 = 112; break;
      case 44: key1 = 56; break;
      case 45: key1 = 54; break;
      case 46: key1 = 33; break;
      case 47: key1 = 151; break;
      case 48: key1 = 197; break;
      case 49: key1 = 109; break;
      case 50: key1 = 77; break;
      case 51: key1 = 122; break;
      case 52: key1 = 237; break;
      case 53: key1 = 101; break;
      case 54: key1 = 9; break;
      case 55: key1 = 159; break;
      case 56: key1 = 162; break;
      case 57: key1 = 236; break;
      case 58: key1 = 208; break;
      case 59: key1 = 87; break;
      case 60: key1 = 1; break;
      case 61: key1 = 91; break;
      case 62: key1 = 121; break;
      case 63: key1 = 27; break;
      case 64: key1 = 66; break;
      case 65: key1 = 100; break;
      case 66: key1 = 58; break;
      case 67: key1 = 50; break;
      case 68: key1 = 83; break;
      case 69: key1 = 228; break;
      case 70: key1 = 98; break;
      case 71: key1 = 79; break;
      case 72: key1 = 6; break;
      case 73: key1 = 16; break;
      case 74: key1 = 32; break;
      case 75: key1 = 117; break;
      case 76: key1 = 255; break;
      case 77: key1 = 13; break;
      case 78: key1 = 25; break;
      case 79: key1 = 132; break;
      case 80: key1 = 125; break;
      case 81: key1 = 167; break;
      case 82: key1 = 99; break;
      case 83: key1 = 81; break;
      case 84: key1 = 223; break;
      case 85: key1 = 113; break;
      case 86: key1 = 229; break;
      case 87: key1 = 104; break;
      case 88: key1 = 51; break;
      case 89: key1 = 248; break;
      case 90: key1 = 128; break;
      case 91: key1 = 62; break;
      case 92: key1 = 251; break;
      case 93: key1 = 144; break;
      case 94: key1 = 21; break;
      case 95: key1 = 141; break;
      case 96: key1 = 200; break;
      case 97: key1 = 209; break;
      case 98: key1 = 240; break;
      case 99: key1 = 135; break;
      case 100: key1 = 155; break;
      case 101: key1 = 35; break;
      case 102: key1 = 15; break;
      case 103: key1 = 166; break;
      case 104: key1 = 183; break;
      case 105: key1 = 172; break;
      case 106: key1 = 174; break;
      case 107: key1 = 126; break;
      case 108: key1 = 93; break;
      case 109: key1 = 173; break;
      case 110: key1 = 75; break;
      case 111: key1 = 34; break;
      case 112: key1 = 186; break;
      case 113: key1 = 10; break;
      case 114: key1 = 39; break;
      case 115: key1 = 233; break;
      case 116: key1 = 111; break;
      case 117: key1 = 211; break;
      case 118: key1 = 232; break;
      case 119: key1 = 188; break;
      case 120: key1 = 72; break;
      case 121: key1 = 86; break;
      case 122: key1 = 69; break;
      case 123: key1 = 108; break;
      case 124: key1 = 102; break;
      case 125: key1 = 19; break;
      case 126: key1 = 245; break;
      case 127: key1 = 136; break;
      case 128: key1 = 12; break;
      case 129: key1 = 169; break;
      case 130: key1 = 17; break;
      case 131: key1 = 60; break;
      case 132: key1 = 146; break;
      case 133: key1 = 28; break;
      case 134: key1 = 249; break;
      case 135: key1 = 199; break;
      case 136: key1 = 181; break;
      case 137: key1 = 219; break;
      case 138: key1 = 120; break;
      case 139: key1 = 252; break;
      case 140: key1 = 97; break;
      case 141: key1 = 8; break;
      case 142: key1 = 110; break;
      case 143: key1 = 53; break;
      case 144: key1 = 212; break;
      case 145: key1 = 42; break;
      case 146: key1 = 156; break;
      case 147: key1 = 68; break;
      case 148: key1 = 184; break;
      case 149: key1 = 153; break;
      case 150: key1 = 123; break;
      case 151: key1 = 139; break;
      case 152: key1 = 217; break;
      case 153: key1 = 40; break;
      case 154: key1 = 59; break;
      case 155: key1 = 52; break;
      case 156: key1 = 115; break;
      case 157: key1 = 198; break;
      case 158: key1 = 74; break;
      case 159: key1 = 157; break;
      case 160: key1 = 143; break;
      case 161: key1 = 36; break;
      case 162: key1 = 158; break;
      case 163: key1 = 23; break;
      case 164: key1 = 82; break;
      case 165: key1 = 71; break;
      case 166: key1 = 230; break;
      case 167: key1 = 43; break;
      case 168: key1 = 49; break;
      case 169: key1 = 195; break;
      case 170: key1 = 3; break;
      case 171: key1 = 73; break;
      case 172: key1 = 31; break;
      case 173: key1 = 63; break;
      case 174: key1 = 7; break;
      case 175: key1 = 187; break;
      case 176: key1 = 26; break;
      case 177: key1 = 45; break;
      case 178: key1 = 190; break;
      case 179: key1 = 238; break;
      case 180: key1 = 85; break;
      case 181: key1 = 235; break;
      case 182: key1 = 191; break;
      case 183: key1 = 215; break;
      case 184: key1 = 103; break;
      case 185: key1 = 218; break;
      case 186: key1 = 55; break;
      case 187: key1 = 88; break;
      case 188: key1 = 37; break;
      case 189: key1 = 241; break;
      case 190: key1 = 24; break;
      case 191: key1 = 47; break;
      case 192: key1 = 44; break;
      case 193: key1 = 234; break;
      case 194: key1 = 90; break;
      case 195: key1 = 242; break;
      case 196: key1 = 130; break;
      case 197: key1 = 4; break;
      case 198: key1 = 178; break;
      case 199: key1 = 216; break;
      case 200: key1 = 84; break;
      case 201: key1 = 165; break;
      case 202: key1 = 105; break;
      case 203: key1 = 180; break;
      case 204: key1 = 154; break;
      case 205: key1 = 205; break;
      case 206: key1 = 221; break;
      case 207: key1 = 168; break;
      case 208: key1 = 213; break;
      case 209: key1 = 29; break;
      case 210: key1 = 171; break;
      case 211: key1 = 118; break;
      case 212: key1 = 0; break;
      case 213: key1 = 163; break;
      case 214: key1 = 161; break;
      case 215: key1 = 239; break;
      case 216: key1 = 30; break;
      case 217: key1 = 106; break;
      case 218: key1 = 65; break;
      case 219: key1 = 94; break;
      case 220: key1 = 250; break;
      case 221: key1 = 142; break;
      case 222: key1 = 220; break;
      case 223: key1 = 11; break;
      case 224: key1 = 140; break;
      case 225: key1 = 207; break;
      case 226: key1 = 226; break;
      case 227: key1 = 160; break;
      case 228: key1 = 192; break;
      case 229: key1 = 78; break;
      case 230: key1 = 185; break;
      case 231: key1 = 138; break;
      case 232: key1 = 243; break;
      case 233: key1 = 170; break;
      case 234: key1 = 148; break;
      case 235: key1 = 116; break;
      case 236: key1 = 57; break;
      case 237: key1 = 119; break;
      case 238: key1 = 145; break;
      case 239: key1 = 175; break;
      case 240: key1 = 107; break;
      case 241: key1 = 206; break;
      case 242: key1 = 202; break;
      case 243: key1 = 214; break;
      case 244: key1 = 61; break;
      case 245: key1 = 253; break;
      case 246: key1 = 204; break;
      case 247: key1 = 222; break;
      case 248: key1 = 5; break;
      case 249: key1 = 22; break;
      case 250: key1 = 201; break;
      case 251: key1 = 231; break;
      case 252: key1 = 67; break;
      case 253: key1 = 177; break;
      case 254: key1 = 152; break;
      default: key1 = 92; break;
      }
      int l = key1;

      int mixed = seed ^ key;
      int k0 = (mixed & 0xff) - l;
      if (k0 < 0) k0 += 256;
      int k1 = ((mixed & 0xffff) >>> 8) - l;
      if (k1 < 0) k1 += 256;
      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ k0);
          k0 = ((k0 >>> 3 | k0 << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (chars[pos] ^ k1);
          k1 = ((k1 >>> 3 | k1 << 5) ^ chars[pos]) & 0xff;
        }
      }

      b[index] = new String(chars).intern();
    }
    return b[index];
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

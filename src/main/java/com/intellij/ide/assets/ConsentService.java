package com.intellij.ide.assets;

import com.intellij.ide.Prefs;
import com.intellij.ide.account.AiTermsAction;
import com.intellij.ide.dialog.ConsentHolder;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.BuildNumber;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.beans.ConfigGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentService {
  // Substitution table used by decodeString, indexed by the first character of an entry.
  private static final int[] DECODE_TABLE = {
      29, 114, 97, 172, 150, 103, 124, 179, 131, 211,
      234, 157, 222, 160, 208, 134, 6, 137, 50, 119,
      23, 216, 247, 187, 116, 212, 118, 9, 154, 127,
      184, 236, 171, 203, 220, 39, 244, 59, 205, 40,
      206, 68, 174, 104, 231, 51, 81, 165, 153, 48,
      5, 54, 109, 7, 199, 57, 13, 149, 163, 241,
      16, 71, 56, 99, 61, 126, 253, 98, 246, 197,
      226, 94, 225, 72, 146, 38, 161, 129, 60, 44,
      62, 32, 26, 28, 190, 141, 143, 180, 64, 31,
      4, 130, 106, 8, 221, 91, 217, 218, 73, 100,
      15, 164, 159, 204, 152, 168, 65, 144, 66, 195,
      252, 201, 177, 136, 128, 74, 37, 224, 25, 186,
      166, 70, 101, 17, 215, 49, 198, 36, 92, 169,
      87, 121, 202, 3, 209, 167, 245, 46, 111, 255,
      90, 22, 156, 151, 188, 182, 223, 132, 250, 43,
      19, 83, 53, 194, 181, 85, 52, 140, 233, 176,
      254, 34, 24, 102, 189, 18, 80, 120, 30, 33,
      27, 135, 47, 251, 214, 210, 1, 63, 107, 170,
      105, 191, 0, 148, 58, 193, 122, 77, 192, 21,
      117, 138, 11, 88, 219, 213, 243, 227, 239, 2,
      67, 200, 249, 230, 69, 89, 93, 76, 45, 162,
      229, 84, 20, 113, 142, 86, 232, 110, 139, 175,
      207, 12, 155, 145, 238, 228, 185, 173, 14, 55,
      42, 178, 147, 79, 240, 183, 108, 75, 158, 125,
      115, 41, 112, 235, 123, 96, 95, 10, 82, 196,
      237, 133, 35, 78, 248, 242
  };
  private static final Charset charset;
  private static final byte[] keyBytes;
  @NotNull
  private final AccountSettings settings;
  @NotNull
  private final Map<@NotNull String, @NotNull String> properties;
  @NotNull
  private volatile ConsentHolder account;
  private static final String[] decodedStrings;
  private static final String[] stringCache;

  // Builds the string table from length-prefixed pieces, each masked with a rolling salt.
  static {
    try {
      long l = 113043183202579L;
      String[] pieces = new String[25];
      int count = 0;
      String blob = "";
      int blobLength = ""
          .length();
      char pieceLength = '\u0007';
      int offset = -1;
      int mask = 38;
      boolean lastBlob = false;
      while (true) {
        offset++;
        char[] chars = blob.substring(offset, offset + pieceLength).toCharArray();
        int index = 0;
        do {
          int salt;
          switch (index % 7) {
            case 0:
              salt = 48;
              break;
            case 1:
              salt = 18;
              break;
            case 2:
              salt = 116;
              break;
            case 3:
              salt = 37;
              break;
            case 4:
              salt = 36;
              break;
            case 5:
              salt = 92;
              break;
            default:
              salt = 1;
              break;
          }
          chars[index] = (char) (chars[index] ^ (mask ^ salt));
          index++;
        } while (index < chars.length);
        pieces[count++] = new String(chars).intern();
        if ((offset += pieceLength) < blobLength) {
          pieceLength = blob.charAt(offset);
          continue;
        }
        if (lastBlob) {
          break;
        }
        lastBlob = true;
        blob = "";
        blobLength = ""
            .length();
        pieceLength = '\u0019';
        offset = -1;
        mask = 54;
      }
      decodedStrings = pieces;
      stringCache = new String[25];
      charset = StandardCharsets.UTF_8;
      keyBytes = decodeString(-355986120 + -(char) -16357, 355986120 + (char) -19311, (int) l)
          .getBytes((Charset) ReflectionArgs.field(8230121297158618792L, l).get(null));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public ConsentService(@NotNull AccountSettings accountSettings, long l) {
    try {
      long key1 = l ^ 0x724e41b2a255L;
      if (accountSettings == null) {
        throwError(0);
      }
      Object initial = ReflectionArgs.field(2934099338621294674L, l).get(null);
      ReflectionArgs.field(2932594432612022928L, l).set(this, initial);
      this.settings = accountSettings;
      BuildNumber buildNumber = ApplicationInfoImpl.getShadowInstance().getBuild();
      Object[] args = ReflectionArgs.args(decodeString(785371440 - (char) -15978, 785371440 - (char) -24798, (int) l),
          buildNumber.getProductCode(),
          decodeString(785371440 - (char) -15979, -785371440 - -(char) -25010, (int) l),
          buildNumber.asStringWithoutProductCodeAndSnapshot());
      Method method = ReflectionArgs.method(2934173358794990839L, l);
      Map map;
      try {
        map = (Map) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.properties = map;
      args = ReflectionArgs.args(key1);
      method = ReflectionArgs.method(2934239717839968871L, l);
      Object loaded;
      try {
        loaded = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ReflectionArgs.field(2932594432612022928L, l).set(this, loaded);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private static ConsentHolder loadAccount(long l) {
    try {
      long key1 = l ^ 0x3f9a1e2d8c43L;
      long key2 = l ^ 0x1bc0a7272baL;
      int high2 = (int) (key2 >>> 48);
      int mid2 = (int) (key2 << 16 >>> 32);
      int low2 = (int) (key2 << 48 >>> 48);
      long key3 = l ^ 0x37c592d67bf5L;
      int high3 = (int) (key3 >>> 48);
      int mid3 = (int) (key3 << 16 >>> 32);
      int low3 = (int) (key3 << 48 >>> 48);
      long key4 = l ^ 0x3ba2d8884f03L;
      long key5 = l ^ 0x28940bee83e4L;
      long key6 = l ^ 0x741bc37b9126L;
      int high6 = (int) (key6 >>> 48);
      int mid6 = (int) (key6 << 16 >>> 32);
      int low6 = (int) (key6 << 48 >>> 48);
      Object[] args = ReflectionArgs.args(key1);
      Method method = ReflectionArgs.method(-8435475857483992279L, l);
      String stored;
      try {
        stored = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object source = stored;
      if (l > 0L) {
        lookup: {
          if (source != null) {
            args = ReflectionArgs.args((char) high2, mid2, (char) low2, stored);
            method = ReflectionArgs.method(-8435310272478035187L, l);
            ConsentHolder holder;
            try {
              holder = (ConsentHolder) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            source = holder;
            if (l < 0L) {
              break lookup;
            }
            if (source != null) {
              return new AccountToken((char) high3, holder, mid3, (char) low3);
            }
          }
          args = ReflectionArgs.args(key4);
          method = ReflectionArgs.method(-8435337570789996021L, l);
          try {
            source = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      args = ReflectionArgs.args(key5);
      method = ReflectionArgs.method(-8437379501592702568L, l);
      Object defaults;
      try {
        defaults = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(source, (char) high6, defaults, mid6, (char) low6);
      method = ReflectionArgs.method(-8437441375108879485L, l);
      ConsentHolder result;
      try {
        result = (ConsentHolder) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (l >= 0L && result == null) {
        args = ReflectionArgs.args(1);
        method = ReflectionArgs.method(-8437714677003880122L, l);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  public AccountSettings getSettings(long l) {
    try {
      AccountSettings accountSettings = (AccountSettings) ReflectionArgs.field(-3714975925274232603L, l).get(this);
      if (l > 0L && accountSettings == null) {
        Object[] args = ReflectionArgs.args(2);
        Method method = ReflectionArgs.method(-3713669712912236585L, l);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return accountSettings;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public boolean hasToken(long l) {
    try {
      Object store = ReflectionArgs.field(-7526674357970467415L, l).get(this);
      Object[] args = ReflectionArgs.noArgs();
      Method method = ReflectionArgs.method(-7693911659790736561L, l);
      try {
        return (String) method.invoke(store, args) != null;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  public ConsentHolder getAccount(long l) {
    try {
      ConsentHolder consentHolder = (ConsentHolder) ReflectionArgs.field(7272690151201371855L, l).get(this);
      if (l >= 0L && consentHolder == null) {
        Object[] args = ReflectionArgs.args(3);
        Method method = ReflectionArgs.method(7272512176975353676L, l);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return consentHolder;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void updateAccount(@NotNull long l, @NotNull ConsentHolder consentHolder) {
    try {
      long key1 = l ^ 0x540dc87b27bcL;
      long key2 = l ^ 0x372a273df9acL;
      boolean flag = FeatureFlags.isPrimaryEnabled();
      if (!flag) {
        if (consentHolder == null) {
          Object[] args = ReflectionArgs.args(4);
          Method method = ReflectionArgs.method(454350574411314671L, l);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ReflectionArgs.field(454515100758348908L, l).set(this, consentHolder);
      }
      Object[] args = ReflectionArgs.args(consentHolder, key1);
      Method method = ReflectionArgs.method(452487287575183117L, l);
      JBAccountInfoService.JBAData data;
      try {
        data = (JBAccountInfoService.JBAData) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(data, key2);
      method = ReflectionArgs.method(452170610314133129L, l);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  public CompletableFuture fetchListAsync(long l) {
    try {
      Object[] args = ReflectionArgs.args((Supplier<List>) () -> {
        try {
          long base = 90946626309730L;
          long part1 = base ^ 0xa566c99ed66L;
          long part2 = base ^ 0x52e040d80dd0L;
          try {
            Object[] callArgs = ReflectionArgs.args(part1);
            Method call = ReflectionArgs.method(-3713488083463524400L, base);
            Object service;
            try {
              service = call.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args(part2);
            call = ReflectionArgs.method(-3642253233816273902L, base);
            try {
              return (List) call.invoke(service, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] callArgs = ReflectionArgs.noArgs();
            Method call = ReflectionArgs.method(-3476428552543953239L, base);
            try {
              return (List) call.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method method = ReflectionArgs.method(8093748795758803971L, l);
      CompletableFuture future;
      try {
        future = (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (l > 0L && future == null) {
        args = ReflectionArgs.args(5);
        method = ReflectionArgs.method(8217686422481240490L, l);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return future;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  public ConsentSource loadAsyncUser(long l) {
    try {
      long key1 = l ^ 0x5411dc6f1cc9L;
      int high1 = (int) (key1 >>> 48);
      int mid1 = (int) (key1 << 16 >>> 32);
      int low1 = (int) (key1 << 48 >>> 48);
      long key2 = l ^ 0x2d59d3bc4b2bL;
      Object store = ReflectionArgs.field(4892506313764229575L, l).get(this);
      Object[] args = ReflectionArgs.args((char) high1, mid1, (char) low1);
      Method method = ReflectionArgs.method(4815242099524917309L, l);
      String token;
      try {
        token = (String) method.invoke(store, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object pending;
      request: {
        pending = token;
        if (l < 0L) {
          break request;
        }
        if (pending == null) {
          args = ReflectionArgs.args(null);
          method = ReflectionArgs.method(4698904388470232394L, l);
          ConsentSource source;
          try {
            source = (ConsentSource) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (source != null) {
            return source;
          }
          args = ReflectionArgs.args(6);
          method = ReflectionArgs.method(4892390176413888580L, l);
          try {
            method.invoke(null, args);
            return source;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        args = ReflectionArgs.args((Supplier<ConsentSource>) () -> {
          try {
            long base = 16681692689324L;
            long part1 = base ^ 0x150d9d6ecdb4L;
            long part2 = base ^ 0x403d9de64e7dL;
            int partHigh = (int) (part2 >>> 48);
            int partMid = (int) (part2 << 16 >>> 32);
            int partLow = (int) (part2 << 48 >>> 48);
            try {
              Object client = ReflectionArgs.field(-1114394424425675748L, base).get(this);
              Object[] callArgs = ReflectionArgs.args(part1);
              Method call = ReflectionArgs.method(-1114337265760590765L, base);
              Object context;
              try {
                context = call.invoke(null, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              callArgs = ReflectionArgs.args((char) partHigh, context, partMid, token, (char) partLow);
              call = ReflectionArgs.method(-1115641876183396326L, base);
              try {
                return (ConsentSource) call.invoke(client, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable failure) {
              Object[] callArgs = ReflectionArgs.args(null);
              Method call = ReflectionArgs.method(-981825957436496352L, base);
              try {
                return (ConsentSource) call.invoke(null, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }, AppExecutorUtil.getAppExecutorService());
        method = ReflectionArgs.method(4736820437671726573L, l);
        try {
          pending = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      CompletableFuture future = (CompletableFuture) pending;
      args = ReflectionArgs.args(future, key2, (Supplier<String>) () -> null);
      method = ReflectionArgs.method(4892528093645744855L, l);
      ConsentSource result;
      try {
        result = (ConsentSource) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (l >= 0L && result == null) {
        args = ReflectionArgs.args(7);
        method = ReflectionArgs.method(4892390176413888580L, l);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  public ConsentSource createAccount(@Nullable String name, @NotNull AgreementConfig agreementConfig, Map map, long l) {
    try {
      long key1 = l ^ 0x6ebea1e0d295L;
      if (agreementConfig == null) {
        Object[] args = ReflectionArgs.args(8);
        Method method = ReflectionArgs.method(-2712573153512642054L, l);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionArgs.args((Supplier<TicketReply>) () -> {
        try {
          long base = 44266318854057L;
          long part1 = base ^ 0x70a3cbf6d4adL;
          long part2 = base ^ 0x32631106c9b1L;
          long part3 = base ^ 0x2bcdd5a989e2L;
          long part4 = base ^ 0x2230ceb69b9dL;
          long part5 = base ^ 0x4ec17d29c9a1L;
          long part6 = base ^ 0x619912445666L;
          int high6 = (int) (part6 >>> 48);
          int mid6 = (int) (part6 << 16 >>> 32);
          int low6 = (int) (part6 << 48 >>> 48);
          long part7 = base ^ 0x32cc35c43b2aL;
          int high7 = (int) (part7 >>> 48);
          int mid7 = (int) (part7 << 16 >>> 32);
          int low7 = (int) (part7 << 48 >>> 48);
          long part8 = base ^ 0x67369369f74bL;
          long part9 = base ^ 0x421b895bbc8L;
          long part10 = base ^ 0x136aa5721d75L;
          long part11 = base ^ 0x7ba02d938894L;
          int high11 = (int) (part11 >>> 48);
          int mid11 = (int) (part11 << 16 >>> 32);
          int low11 = (int) (part11 << 48 >>> 48);
          try {
            Object[] callArgs = ReflectionArgs.args(part1);
            Method call = ReflectionArgs.method(-739592307700034021L, base);
            ConfigGroup configGroup;
            try {
              configGroup = (ConfigGroup) call.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object client = ReflectionArgs.field(-824784068644798439L, base).get(this);
            callArgs = ReflectionArgs.args(part2);
            call = ReflectionArgs.method(-825228248891514794L, base);
            Object context;
            try {
              context = call.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args(part3);
            call = ReflectionArgs.method(-825185056608222122L, base);
            Object firstSetting;
            try {
              firstSetting = call.invoke(configGroup, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args(part4);
            call = ReflectionArgs.method(-739541234512147786L, base);
            Object secondSetting;
            try {
              secondSetting = call.invoke(configGroup, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args(part5);
            call = ReflectionArgs.method(-825108953915013297L, base);
            Object thirdSetting;
            try {
              thirdSetting = call.invoke(configGroup, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args((char) high6, mid6, (char) low6);
            call = ReflectionArgs.method(-825021029605137392L, base);
            Object fourthSetting;
            try {
              fourthSetting = call.invoke(configGroup, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Consumer consumer = (Consumer<CacheEntry>) this::handleEvent;
            callArgs = ReflectionArgs.args((char) high7, mid7, map, (char) low7);
            call = ReflectionArgs.method(-824425307018731214L, base);
            Object mergedProperties;
            try {
              mergedProperties = call.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args(part8, context, firstSetting, secondSetting, thirdSetting, true, fourthSetting,
                name, consumer, agreementConfig, mergedProperties);
            call = ReflectionArgs.method(-824351745675710328L, base);
            TicketReply ticketReply;
            try {
              ticketReply = (TicketReply) call.invoke(client, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args(part9);
            call = ReflectionArgs.method(-824191269299470575L, base);
            try {
              call.invoke(ticketReply, callArgs);
              return ticketReply;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] callArgs = ReflectionArgs.args(part10, failure);
            Method call = ReflectionArgs.method(-824829029347881074L, base);
            ConsentRecord consentRecord;
            try {
              consentRecord = (ConsentRecord) call.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return new TicketReply<>(consentRecord, (char) high11, mid11, (char) low11, null);
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method method = ReflectionArgs.method(-2881508883020950445L, l);
      CompletableFuture future;
      try {
        future = (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(future, key1, (Supplier<ConsentRecord>) ConsentRecord::empty);
      method = ReflectionArgs.method(-2712429737652571287L, l);
      Object pending;
      try {
        pending = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(pending, (Function<ConsentRecord, ConsentRecord>) consentRecord -> {
        try {
          long base = 49967872480936L;
          long part = base ^ 0x294bd4edfd86L;
          Object[] callArgs = ReflectionArgs.args((Function<CacheEntry, ConsentHolder>) entry -> {
            try {
              long entryBase = 110884816964085L;
              long entryKey = entryBase ^ 0x7605b9e5db10L;
              boolean flag = FeatureFlags.isPrimaryEnabled();
              if (!flag && entry == null) {
                return null;
              }
              Object[] entryArgs = ReflectionArgs.args(entryKey);
              Method entryCall = ReflectionArgs.method(5393595421770752155L, entryBase);
              try {
                return (ConsentHolder) entryCall.invoke(entry, entryArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw rethrow(t);
            }
          }, (char) (int) (part >>> 48), (int) (part << 16 >>> 32), (char) (int) (part << 48 >>> 48));
          Method call = ReflectionArgs.method(1668709709792301224L, base);
          try {
            return (ConsentRecord) call.invoke(consentRecord, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      method = ReflectionArgs.method(-2880326991521956974L, l);
      ConsentSource consentSource;
      try {
        consentSource = (ConsentSource) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (l > 0L && consentSource == null) {
        args = ReflectionArgs.args(9);
        method = ReflectionArgs.method(-2712573153512642054L, l);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return consentSource;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  public ConsentSource createAccountAsync(@Nullable long l, @Nullable @NotNull String name, @NotNull AgreementConfig agreementConfig, Map map) {
    try {
      long key1 = l ^ 0x1946c2fe3bd5L;
      if (agreementConfig == null) {
        Object[] args = ReflectionArgs.args(10);
        Method method = ReflectionArgs.method(-2429864207460127258L, l);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionArgs.args((Supplier<TicketReply>) () -> {
        try {
          long base = 43504921719055L;
          long part1 = base ^ 0x7f7002a4920bL;
          long part2 = base ^ 0x3db0d8548f17L;
          long part3 = base ^ 0x241e1cfbcf44L;
          long part4 = base ^ 0x2de307e4dd3bL;
          long part5 = base ^ 0x4112b47b8f07L;
          long part6 = base ^ 0x6e4adb1610c0L;
          int high6 = (int) (part6 >>> 48);
          int mid6 = (int) (part6 << 16 >>> 32);
          int low6 = (int) (part6 << 48 >>> 48);
          long part7 = base ^ 0x3d1ffc967d8cL;
          int high7 = (int) (part7 >>> 48);
          int mid7 = (int) (part7 << 16 >>> 32);
          int low7 = (int) (part7 << 48 >>> 48);
          long part8 = base ^ 0x68e55a3bb1edL;
          long part9 = base ^ 0x642531b869d6L;
          long part10 = base ^ 0x1cb96c205bd3L;
          long part11 = base ^ 0x7473e4c1ce32L;
          int high11 = (int) (part11 >>> 48);
          int mid11 = (int) (part11 << 16 >>> 32);
          int low11 = (int) (part11 << 48 >>> 48);
          try {
            Object[] callArgs = ReflectionArgs.args(part1);
            Method call = ReflectionArgs.method(-5540976318721568579L, base);
            ConfigGroup configGroup;
            try {
              configGroup = (ConfigGroup) call.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object client = ReflectionArgs.field(-5608168383090211137L, base).get(this);
            callArgs = ReflectionArgs.args(part2);
            call = ReflectionArgs.method(-5608603777714723088L, base);
            Object context;
            try {
              context = call.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args(part3);
            call = ReflectionArgs.method(-5608576635730509072L, base);
            Object firstSetting;
            try {
              firstSetting = call.invoke(configGroup, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args(part4);
            call = ReflectionArgs.method(-5540956989897307120L, base);
            Object secondSetting;
            try {
              secondSetting = call.invoke(configGroup, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args(part5);
            call = ReflectionArgs.method(-5608511966508973591L, base);
            Object thirdSetting;
            try {
              thirdSetting = call.invoke(configGroup, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args((char) high6, mid6, (char) low6);
            call = ReflectionArgs.method(-5608423625310149962L, base);
            Object fourthSetting;
            try {
              fourthSetting = call.invoke(configGroup, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Consumer consumer = (Consumer<CacheEntry>) this::handleEvent;
            callArgs = ReflectionArgs.args((char) high7, mid7, map, (char) low7);
            call = ReflectionArgs.method(-5608949254570891372L, base);
            Object mergedProperties;
            try {
              mergedProperties = call.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args(part8, context, firstSetting, secondSetting, thirdSetting, false, fourthSetting,
                name, consumer, agreementConfig, mergedProperties);
            call = ReflectionArgs.method(-5608846686889380306L, base);
            Object started;
            try {
              started = call.invoke(client, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectionArgs.args((Function<CacheEntry, ConsentHolder>) entry -> {
              try {
                long entryBase = 10319997686510L;
                long entryKey = entryBase ^ 0x1bbe140e400bL;
                boolean flag = FeatureFlags.isSecondaryEnabled();
                if (flag && entry == null) {
                  return null;
                }
                Object[] entryArgs = ReflectionArgs.args(entryKey);
                Method entryCall = ReflectionArgs.method(-3331947057333519488L, entryBase);
                try {
                  return (ConsentHolder) entryCall.invoke(entry, entryArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrow(t);
              }
            }, part9);
            call = ReflectionArgs.method(-5608758144014011126L, base);
            try {
              return (TicketReply) call.invoke(started, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable failure) {
            Object[] callArgs = ReflectionArgs.args(part10, failure);
            Method call = ReflectionArgs.method(-5608228872021063384L, base);
            ConsentRecord consentRecord;
            try {
              consentRecord = (ConsentRecord) call.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return new TicketReply<>(consentRecord, (char) high11, mid11, (char) low11, null);
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method method = ReflectionArgs.method(-2585435045651132337L, l);
      CompletableFuture future;
      try {
        future = (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(future, key1, (Supplier<TicketReply>) () -> {
        try {
          long base = 55738574896825L;
          long part = base ^ 0x615306528184L;
          int high = (int) (part >>> 48);
          int mid = (int) (part << 16 >>> 32);
          int low = (int) (part << 48 >>> 48);
          Object[] callArgs = ReflectionArgs.noArgs();
          Method call = ReflectionArgs.method(-174295525105566391L, base);
          ConsentRecord fallback;
          try {
            fallback = (ConsentRecord) call.invoke(null, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return new TicketReply<>(fallback, (char) high, mid, (char) low, null);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      method = ReflectionArgs.method(-2586878085265250429L, l);
      ConsentSource consentSource;
      try {
        consentSource = (ConsentSource) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (l > 0L && consentSource == null) {
        args = ReflectionArgs.args(11);
        method = ReflectionArgs.method(-2429864207460127258L, l);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return consentSource;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void handleEvent(CacheEntry cacheEntry) {
    try {
      long l = 46224357360356L;
      long key1 = l ^ 0x38d6a9a31001L;
      long key2 = l ^ 0x6fabf401054eL;
      if (cacheEntry != null) {
        Object[] args = ReflectionArgs.args(key1);
        Method method = ReflectionArgs.method(-9094834013459747958L, l);
        Object value;
        try {
          value = method.invoke(cacheEntry, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionArgs.args(value, key2);
        method = ReflectionArgs.method(-9094807822072916071L, l);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void persistAccount(ConsentHolder consentHolder, long l) {
    try {
      long key1 = l ^ 0x23d78f4882c7L;
      long key2 = l ^ 0x1acdfb0fe929L;
      long key3 = l ^ 0x18473ba2dba5L;
      int high3 = (int) (key3 >>> 48);
      int mid3 = (int) (key3 << 16 >>> 32);
      int low3 = (int) (key3 << 48 >>> 48);
      long key4 = l ^ 0x4d07b233b3f5L;
      long key5 = l ^ 0x3ad9fcadaf05L;
      long key6 = l ^ 0x4d2124d699b3L;
      long key7 = l ^ 0x19246bf93277L;
      boolean flag = FeatureFlags.isPrimaryEnabled();
      if (!flag) {
        if (consentHolder == null) {
          return;
        }
        Object[] args = ReflectionArgs.args(key1, consentHolder);
        Method method = ReflectionArgs.method(-8895225367243913242L, l);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionArgs.noArgs();
      Method method = ReflectionArgs.method(-8774211278995001267L, l);
      Object firstValue;
      try {
        firstValue = method.invoke(consentHolder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(key2);
      method = ReflectionArgs.method(-8810118864089077807L, l);
      Object secondValue;
      try {
        secondValue = method.invoke(consentHolder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args((char) high3, mid3, (char) low3);
      method = ReflectionArgs.method(-8809215162948149423L, l);
      Object thirdValue;
      try {
        thirdValue = method.invoke(consentHolder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(firstValue, secondValue, thirdValue, key4);
      method = ReflectionArgs.method(-8895280232771840418L, l);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(key5);
      method = ReflectionArgs.method(-8898437104871677264L, l);
      boolean enabled;
      try {
        enabled = (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (enabled) {
        args = ReflectionArgs.args(key6);
        method = ReflectionArgs.method(-8768228878761086602L, l);
        AiTermsAction action;
        try {
          action = (AiTermsAction) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (l < 0L) {
          return;
        }
        if (!flag && action == null) {
          return;
        }
        args = ReflectionArgs.args(key7);
        method = ReflectionArgs.method(-8783289553051009684L, l);
        try {
          method.invoke(action, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void clearPreferences(long l) {
    try {
      long key1 = l ^ 0x484a4d96691eL;
      int high1 = (int) (key1 >>> 48);
      int mid1 = (int) (key1 << 16 >>> 32);
      int low1 = (int) (key1 << 48 >>> 48);
      long key2 = l ^ 0x73daf97c307cL;
      long key3 = l ^ 0x5f6db442f791L;
      int high3 = (int) (key3 >>> 48);
      int mid3 = (int) (key3 << 16 >>> 32);
      int low3 = (int) (key3 << 48 >>> 48);
      long key4 = l ^ 0x11974be7815bL;
      int high4 = (int) (key4 >>> 48);
      int mid4 = (int) (key4 << 16 >>> 32);
      int low4 = (int) (key4 << 48 >>> 48);
      long key5 = l ^ 0x3e7aa0eba2cfL;
      long key6 = l ^ 0x41e304b3fd3eL;
      int high6 = (int) (key6 >>> 48);
      int mid6 = (int) (key6 << 16 >>> 32);
      int low6 = (int) (key6 << 48 >>> 48);
      Object store = ReflectionArgs.field(3905378206579729424L, l).get(this);
      Object[] args = ReflectionArgs.args((char) high1, mid1, (char) low1);
      Method method = ReflectionArgs.method(3964347958900108778L, l);
      String current;
      try {
        current = (String) method.invoke(store, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(key2, ReflectionArgs.field(3906899190930147026L, l).get(null));
      method = ReflectionArgs.method(3906485258787665245L, l);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args((char) high3, mid3, (char) low3);
      method = ReflectionArgs.method(3907106890428842191L, l);
      String firstKey;
      try {
        firstKey = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(firstKey);
      args = ReflectionArgs.args((char) high4, mid4, (char) low4);
      method = ReflectionArgs.method(3907762684696050939L, l);
      String secondKey;
      try {
        secondKey = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(secondKey);
      args = ReflectionArgs.args(key5);
      method = ReflectionArgs.method(3907843408755234566L, l);
      String thirdKey;
      try {
        thirdKey = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(thirdKey);
      Object target = ReflectionArgs.field(3906303868763390625L, l).get(this);
      args = ReflectionArgs.args((char) high6, mid6, (char) low6, current);
      method = ReflectionArgs.method(3907866300437074368L, l);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Nullable
  private static String readPrefName(long l) {
    try {
      long key1 = l ^ 0x43ab0c41728dL;
      int high1 = (int) (key1 >>> 48);
      int mid1 = (int) (key1 << 16 >>> 32);
      int low1 = (int) (key1 << 48 >>> 48);
      long key2 = l ^ 0x2ccfb63ea3fL;
      Object[] args = ReflectionArgs.args((char) high1, mid1, (char) low1);
      Method method = ReflectionArgs.method(-4184552923810541779L, l);
      String prefKey;
      try {
        prefKey = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(key2, Prefs.get(prefKey, null));
      method = ReflectionArgs.method(-4185413164105790535L, l);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Nullable
  private static String readPrefId(long l) {
    try {
      long key1 = l ^ 0x1e672082c8a0L;
      int high1 = (int) (key1 >>> 48);
      int mid1 = (int) (key1 << 16 >>> 32);
      int low1 = (int) (key1 << 48 >>> 48);
      long key2 = l ^ 0x11fa280526d8L;
      Object[] args = ReflectionArgs.args((char) high1, mid1, (char) low1);
      Method method = ReflectionArgs.method(651214411326701566L, l);
      String prefKey;
      try {
        prefKey = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(key2, Prefs.get(prefKey, null));
      method = ReflectionArgs.method(652318060293506910L, l);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Nullable
  private static String readPrefToken(long l) {
    try {
      long key1 = l ^ 0x687e21e89259L;
      long key2 = l ^ 0x6f43dc6297fL;
      Object[] args = ReflectionArgs.args(key1);
      Method method = ReflectionArgs.method(481081299716941712L, l);
      String prefKey;
      try {
        prefKey = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(key2, Prefs.get(prefKey, null));
      method = ReflectionArgs.method(480311620705110265L, l);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void storeCredentials(String firstValue, String secondValue, String thirdValue, long l) {
    try {
      long key1 = l ^ 0x42677045f6dfL;
      int high1 = (int) (key1 >>> 48);
      int mid1 = (int) (key1 << 16 >>> 32);
      int low1 = (int) (key1 << 48 >>> 48);
      long key2 = l ^ 0x57a8ae292aa7L;
      long key3 = l ^ 0xc9d8fe08015L;
      int high3 = (int) (key3 >>> 48);
      int mid3 = (int) (key3 << 16 >>> 32);
      int low3 = (int) (key3 << 48 >>> 48);
      long key4 = l ^ 0x237064eca381L;
      boolean flag = FeatureFlags.isSecondaryEnabled();
      Object[] args = ReflectionArgs.args((char) high1, mid1, (char) low1);
      Method method = ReflectionArgs.method(3996601685475131777L, l);
      String firstKey;
      try {
        firstKey = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(key2, firstValue);
      method = ReflectionArgs.method(3995369342167709737L, l);
      String encoded;
      try {
        encoded = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.put(firstKey, encoded);
      String pending = secondValue;
      boolean check = flag;
      if (l >= 0L) {
        if (check) {
          if (pending != null) {
            args = ReflectionArgs.args((char) high3, mid3, (char) low3);
            method = ReflectionArgs.method(3996157968114695605L, l);
            String secondKey;
            try {
              secondKey = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            args = ReflectionArgs.args(key2, secondValue);
            method = ReflectionArgs.method(3995369342167709737L, l);
            try {
              encoded = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Prefs.put(secondKey, encoded);
          }
          pending = thirdValue;
        }
        check = flag;
      }
      if (check) {
        if (pending != null) {
          args = ReflectionArgs.args(key4);
          method = ReflectionArgs.method(3996223299145307720L, l);
          String thirdKey;
          try {
            thirdKey = (String) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ReflectionArgs.args(key2, thirdValue);
          method = ReflectionArgs.method(3995369342167709737L, l);
          try {
            encoded = (String) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Prefs.put(thirdKey, encoded);
          if (flag) {
            return;
          }
        }
        args = ReflectionArgs.args(key4);
        method = ReflectionArgs.method(3996223299145307720L, l);
        try {
          pending = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Prefs.remove(pending);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static String decodeKeyName(char c, int n, char c2) {
    return decodeString(1142012910 + 10907, -1142012910 - -3116,
        (int) ((long) c << 48 | (long) n << 32 >>> 16 | (long) c2 << 48 >>> 48));
  }

  private static String decodeValueName(char c, int n, char c2) {
    return decodeString(-1145813940 - -19446, 1145813940 - 25254,
        (int) ((long) c << 48 | (long) n << 32 >>> 16 | (long) c2 << 48 >>> 48));
  }

  private static String decodeLabel(long l) {
    return decodeString(1354346310 - (char) -1163, -1354215240 + -(char) -2628, (int) l);
  }

  private static String decryptString(long l, String string) {
    try {
      long key1 = l ^ 0x6d871b321b25L;
      int high1 = (int) (key1 >>> 48);
      int mid1 = (int) (key1 << 16 >>> 32);
      int low1 = (int) (key1 << 48 >>> 48);
      boolean flag = FeatureFlags.isSecondaryEnabled();
      if (!flag) {
        return string;
      }
      if (string == null) {
        return null;
      }
      Object[] args = ReflectionArgs.noArgs();
      Method method = ReflectionArgs.method(2148398247171609561L, l);
      Object codec;
      try {
        codec = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args((char) high1, mid1,
          string.getBytes((Charset) ReflectionArgs.field(2151729375764959555L, l).get(null)), (char) low1);
      method = ReflectionArgs.method(2151599875209842017L, l);
      byte[] masked;
      try {
        masked = (byte[]) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionArgs.args(masked);
      method = ReflectionArgs.method(2148491394866953546L, l);
      byte[] decoded;
      try {
        decoded = (byte[]) method.invoke(codec, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new String(decoded, (Charset) ReflectionArgs.field(2151729375764959555L, l).get(null));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  static String encryptString(long l, String string) {
    try {
      long key1 = l ^ 0x77d5cdd92925L;
      int high1 = (int) (key1 >>> 48);
      int mid1 = (int) (key1 << 16 >>> 32);
      int low1 = (int) (key1 << 48 >>> 48);
      if (string != null) {
        Object[] args = ReflectionArgs.noArgs();
        Method method = ReflectionArgs.method(3284542173024068737L, l);
        Object codec;
        try {
          codec = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionArgs.args(string.getBytes((Charset) ReflectionArgs.field(3448737128061952835L, l).get(null)));
        method = ReflectionArgs.method(3284740070649240400L, l);
        byte[] encoded;
        try {
          encoded = (byte[]) method.invoke(codec, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionArgs.args((char) high1, mid1, encoded, (char) low1);
        method = ReflectionArgs.method(3448665486672494433L, l);
        byte[] masked;
        try {
          masked = (byte[]) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new String(masked, (Charset) ReflectionArgs.field(3448737128061952835L, l).get(null));
      }
      return null;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static byte[] xorBytes(char c, int n, byte[] byArray, char c2) {
    try {
      byte[] key = (byte[]) ReflectionArgs.field(500096084848582424L,
          (long) c << 48 | (long) n << 32 >>> 16 | (long) c2 << 48 >>> 48).get(null);
      for (int i = 0; i < byArray.length; i++) {
        if (c < '\0') {
          return byArray;
        }
        byArray[i] ^= key[i % key.length];
      }
      return byArray;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private Map resolveMap(char c, int n, Map map, char c2) {
    try {
      long l = (long) c << 48 | (long) n << 32 >>> 16 | (long) c2 << 48 >>> 48;
      boolean flag = FeatureFlags.isSecondaryEnabled();
      Map result = map;
      if (flag) {
        Object[] args = ReflectionArgs.noArgs();
        Method method = ReflectionArgs.method(-3647831373111734303L, l);
        boolean empty;
        try {
          empty = (Boolean) method.invoke(result, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!empty) {
          HashMap merged = new HashMap<>(map);
          args = ReflectionArgs.args(ReflectionArgs.field(-3484630341802994318L, l).get(this));
          method = ReflectionArgs.method(-3484570056517300117L, l);
          try {
            method.invoke(merged, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ReflectionArgs.args(merged);
          method = ReflectionArgs.method(-3541354103581904419L, l);
          Map wrapped;
          try {
            wrapped = (Map) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (c >= '\0' && wrapped == null) {
            args = ReflectionArgs.args(13);
            method = ReflectionArgs.method(-3485696466530780159L, l);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return wrapped;
        }
        result = (Map) ReflectionArgs.field(-3484630341802994318L, l).get(this);
      }
      if (c >= '\0' && result == null) {
        Object[] args = ReflectionArgs.args(12);
        Method method = ReflectionArgs.method(-3485696466530780159L, l);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Builds the message for a failed null check and throws it.
  private static void throwError(int code) {
    long l = 35513972001054L;
    String format;
    switch (code) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        format = decodeString(-1112522160 + -(char) -27330, -1112522160 + -(char) -19488, (int) l);
        break;
      default:
        format = decodeString(-1112522160 + -(char) -27331, 1112522160 + (char) -21737, (int) l);
        break;
    }
    int size;
    switch (code) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        size = 2;
        break;
      default:
        size = 3;
        break;
    }
    Object[] args = new Object[size];
    switch (code) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        args[0] = decodeString(-1112522160 + -(char) -27340, 1112522160 + 20614, (int) l);
        break;
      case 4:
        args[0] = decodeString(-1112522160 + -(char) -27343, 1112522160 + (char) -30229, (int) l);
        break;
      case 8:
      case 10:
        args[0] = decodeString(-1112522160 + -(char) -27342, 1112522160 + (char) -28371, (int) l);
        break;
      default:
        args[0] = decodeString(-1112522160 + -(char) -27341, 1112522160 + (char) -32231, (int) l);
        break;
    }
    switch (code) {
      case 1:
        args[1] = decodeString(-1112522160 + -(char) -27336, 1112522160 + 21052, (int) l);
        break;
      case 2:
        args[1] = decodeString(-1112522160 + -(char) -27339, 1112522160 + 29937, (int) l);
        break;
      case 3:
        args[1] = decodeString(-1112522160 + -(char) -27338, 1112522160 + (char) -26322, (int) l);
        break;
      case 5:
        args[1] = decodeString(-1112522160 + -(char) -27317, -1112522160 - 28413, (int) l);
        break;
      case 6:
      case 7:
        args[1] = decodeString(-1112522160 + -(char) -27316, 1112522160 + 19833, (int) l);
        break;
      case 9:
        args[1] = decodeString(-1112522160 + -(char) -27319, 1112522160 + 27297, (int) l);
        break;
      case 11:
        args[1] = decodeString(-1112522160 + -(char) -27318, 1112522160 + (char) -16815, (int) l);
        break;
      case 12:
      case 13:
        args[1] = decodeString(-1112522160 + -(char) -27313, 1112522160 + 30369, (int) l);
        break;
      default:
        args[1] = decodeString(-1112522160 + -(char) -27337, 1112522160 + 31935, (int) l);
        break;
    }
    switch (code) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        break;
      case 4:
        args[2] = decodeString(-1112522160 + -(char) -27315, 1112522160 + 29440, (int) l);
        break;
      case 8:
        args[2] = decodeString(-1112522160 + -(char) -27314, -1112522160 - 18134, (int) l);
        break;
      case 10:
        args[2] = decodeString(-1112522160 + -(char) -27325, -1112522160 + -(char) -29111, (int) l);
        break;
      default:
        args[2] = decodeString(-1112522160 + -(char) -27312, -1112522160 - 25303, (int) l);
        break;
    }
    String message = String.format(format, args);
    RuntimeException exception;
    switch (code) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  // Decodes an entry of the string table and caches the result.
  private static String decodeString(int first, int second, int key) {
    int slot = (first ^ key ^ 0x240b) & 0xffff;
    if (stringCache[slot] == null) {
      char[] chars = decodedStrings[slot].toCharArray();
      int shift = DECODE_TABLE[chars[0] & 0xff];
      int mixed = second ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (chars[index] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}

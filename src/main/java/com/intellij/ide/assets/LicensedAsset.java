package com.intellij.ide.assets;

import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LicensedAsset extends com.intellij.licensing.model.LicenseDescriptor {

  protected final String name;
  protected final String description;
  @NotNull
  private final EncodedAsset asset;
  @NotNull
  private final License license;


  public LicensedAsset(@NotNull long key, @NotNull String name, @NotNull String description, @NotNull EncodedAsset asset, @NotNull License license) {
    this.asset = asset;
    this.license = license;
    this.name = name;
    this.description = description;
  }


  @NotNull
  public String getAsset(long key) {
    try {
      // Split the key into the three parts taken by getLicense
      long mixed = key ^ 0x3ee4ccaebcf1L;
      int high = (int) (mixed >>> 48);
      int middle = (int) (mixed << 16 >>> 32);
      int low = (int) (mixed << 48 >>> 48);
      try {
        Object[] licenseArgs = ReflectionHandles.argsForKey((char) high, middle, (char) low);
        Method licenseGetter = ReflectionHandles.lookupMethod(-7048057170903922046L, key);
        Object licenseValue;
        try {
          licenseValue = licenseGetter.invoke(this, licenseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noArgs = ReflectionHandles.noArgs();
        Method valueGetter = ReflectionHandles.lookupMethod(-7201330636169257767L, key);
        String value;
        try {
          value = (String) valueGetter.invoke(licenseValue, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return value;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @NotNull
  public EncodedAsset getEncoding(long key) {
    try {
      try {
        return (EncodedAsset) ReflectionHandles.lookupField(3584058079092781744L, key).get(this);
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @NotNull
  protected License getLicense(char high, int middle, char low) {
    try {
      // Join the three parts back into one key
      long key = (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
      try {
        return (License) ReflectionHandles.lookupField(2853869983000223806L, key).get(this);
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  public String getName(long key) {
    try {
      return (String) ReflectionHandles.lookupField(-5239828998458787327L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @NotNull
  public String getDescription(long key) {
    try {
      try {
        return (String) ReflectionHandles.lookupField(-4578577715958660954L, key).get(this);
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @Override
  public Date getTimestamp(long key) {
    return new Date();
  }


  public char getPadding(long key) {
    return '\0';
  }


  public boolean isExpired(char high, int middle, char low) {
    try {
      long key = (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
      long argKey = key ^ 0x61b6db90db73L;
      int flag = FlowGuard.isSecondary() ? 1 : 0;
      try {
        Object[] args = ReflectionHandles.longArgs(argKey);
        Method codeGetter = ReflectionHandles.lookupMethod(-2593131219643403290L, key);
        char code;
        try {
          code = (Character) codeGetter.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flag;
        if (low > '\0') {
          if (expected != 0) {
            return (code & 1) != 0;
          }
          expected = 67;
        }
        code = code == expected ? '\u0001' : '\0';
        return (code & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @Override
  public boolean isHidden(long key) {
    try {
      long argKey = key ^ 0x687359840143L;
      int flag = FlowGuard.isPrimary() ? 1 : 0;
      try {
        Object[] args = ReflectionHandles.longArgs(argKey);
        Method codeGetter = ReflectionHandles.lookupMethod(446789988323502550L, key);
        char code;
        try {
          code = (Character) codeGetter.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flag;
        if (key >= 0L) {
          if (expected == 0) {
            return (code & 1) != 0;
          }
          expected = 80;
        }
        code = code == expected ? '\u0001' : '\0';
        return (code & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @Override
  public boolean isActive(long key) {
    try {
      long argKey = key ^ 0x2d0589f1838dL;
      int flag = FlowGuard.isPrimary() ? 1 : 0;
      try {
        Object[] args = ReflectionHandles.longArgs(argKey);
        Method codeGetter = ReflectionHandles.lookupMethod(-8863906130396665064L, key);
        char code;
        try {
          code = (Character) codeGetter.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flag;
        if (key > 0L) {
          if (expected == 0) {
            return (code & 1) != 0;
          }
          expected = 69;
        }
        code = code == expected ? '\u0001' : '\0';
        return (code & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @Override
  public boolean isCodeO(long key) {
    try {
      long argKey = key ^ 0x7f77ff02cbd8L;
      int flag = FlowGuard.isSecondary() ? 1 : 0;
      try {
        Object[] args = ReflectionHandles.longArgs(argKey);
        Method codeGetter = ReflectionHandles.lookupMethod(-3699629972751654067L, key);
        char code;
        try {
          code = (Character) codeGetter.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flag;
        if (key > 0L) {
          if (expected != 0) {
            return (code & 1) != 0;
          }
          expected = 79;
        }
        code = code == expected ? '\u0001' : '\0';
        return (code & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @Override
  public boolean isCodeL(long key) {
    try {
      long argKey = key ^ 0x312bc4c76a03L;
      int flag = FlowGuard.isPrimary() ? 1 : 0;
      try {
        Object[] args = ReflectionHandles.longArgs(argKey);
        Method codeGetter = ReflectionHandles.lookupMethod(7886656684254970518L, key);
        char code;
        try {
          code = (Character) codeGetter.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flag;
        if (key > 0L) {
          if (expected == 0) {
            return (code & 1) != 0;
          }
          expected = 76;
        }
        code = code == expected ? '\u0001' : '\0';
        return (code & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @Override
  public boolean isCodeF(long key) {
    try {
      long argKey = key ^ 0x3b54482cd9f1L;
      int flag = FlowGuard.isPrimary() ? 1 : 0;
      try {
        Object[] args = ReflectionHandles.longArgs(argKey);
        Method codeGetter = ReflectionHandles.lookupMethod(-2413645693545483932L, key);
        char code;
        try {
          code = (Character) codeGetter.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flag;
        if (key >= 0L) {
          if (expected == 0) {
            return (code & 1) != 0;
          }
          expected = 70;
        }
        code = code == expected ? '\u0001' : '\0';
        return (code & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  public char getMarker(long key) {
    return '\0';
  }


  public boolean isCodeA(long key) {
    try {
      long argKey = key ^ 0x3cc6d077cab8L;
      int flag = FlowGuard.isSecondary() ? 1 : 0;
      try {
        Object[] args = ReflectionHandles.longArgs(argKey);
        Method codeGetter = ReflectionHandles.lookupMethod(-222180415063958010L, key);
        char code;
        try {
          code = (Character) codeGetter.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flag;
        if (key > 0L) {
          if (expected != 0) {
            return (code & 1) != 0;
          }
          expected = 65;
        }
        code = code == expected ? '\u0001' : '\0';
        return (code & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  public boolean isCodeD(long key) {
    try {
      long argKey = key ^ 0x682aa8ca84afL;
      int flag = FlowGuard.isSecondary() ? 1 : 0;
      try {
        Object[] args = ReflectionHandles.longArgs(argKey);
        Method codeGetter = ReflectionHandles.lookupMethod(-5549001012818407407L, key);
        char code;
        try {
          code = (Character) codeGetter.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flag;
        if (key >= 0L) {
          if (expected != 0) {
            return (code & 1) != 0;
          }
          expected = 68;
        }
        code = code == expected ? '\u0001' : '\0';
        return (code & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  public boolean isCodeS(long key) {
    try {
      long argKey = key ^ 0x254d3e654911L;
      int flag = FlowGuard.isPrimary() ? 1 : 0;
      try {
        Object[] args = ReflectionHandles.longArgs(argKey);
        Method codeGetter = ReflectionHandles.lookupMethod(9170368554560839087L, key);
        char code;
        try {
          code = (Character) codeGetter.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flag;
        if (key >= 0L) {
          if (expected == 0) {
            return (code & 1) != 0;
          }
          expected = 83;
        }
        code = code == expected ? '\u0001' : '\0';
        return (code & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @Override
  public final String getExtraInfo(long key) {
    return "";
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException exception) {
    return exception;
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

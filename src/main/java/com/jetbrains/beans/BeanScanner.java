package com.jetbrains.beans;

import com.intellij.ide.assets.ReflectionHelper;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

public class BeanScanner {

    private static final ConcurrentHashMap<Class, List<FieldDescriptor>> propertyCache;

    private static final ConcurrentHashMap<Class, MethodHandle> handleCache;

    private static Set<String> names;

    static {
        try {
            long seedBase = 75903999922104L;
            // Decrypts the length-prefixed segments of both string blobs into the string table
            String[] table = new String[10];
            int count = 0;
            String blob = "";
            int blobLength = ""
                    .length();
            char segmentLength = '\u0016';
            int pos = -1;
            int xorKey = 120;
            boolean lastBlob = false;
            while (true) {
                pos++;
                char[] chars = blob.substring(pos, pos + segmentLength).toCharArray();
                int index = 0;
                do {
                    int mix;
                    switch (index % 7) {
                        case 0:
                            mix = 15;
                            break;
                        case 1:
                            mix = 114;
                            break;
                        case 2:
                            mix = 52;
                            break;
                        case 3:
                            mix = 41;
                            break;
                        case 4:
                            mix = 35;
                            break;
                        case 5:
                            mix = 1;
                            break;
                        default:
                            mix = 39;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (xorKey ^ mix));
                    index++;
                } while (index < chars.length);
                table[count++] = new String(chars).intern();
                if ((pos += segmentLength) < blobLength) {
                    segmentLength = blob.charAt(pos);
                    continue;
                }
                if (lastBlob) {
                    break;
                }
                blob = "";
                blobLength = ""
                        .length();
                segmentLength = '\u0007';
                pos = -1;
                xorKey = 37;
                lastBlob = true;
            }
            encodedStrings = table;
            decodedStrings = new String[10];
            propertyCache = new ConcurrentHashMap<>();
            handleCache = new ConcurrentHashMap<>();
            HashSet<String> excluded = new HashSet<>(Arrays.asList(new String[]{decode(957073140 + 28079,
                    -957073140 + -(char) -22544, (int) seedBase),
                    decode(957073140 + 28078, -957073140 + -(char) -26029, (int) seedBase),
                    decode(957073140 + 28077, -957073140 - 23420, (int) seedBase),
                    decode(957073140 + 28076, 957073140 + 26044, (int) seedBase),
                    decode(957073140 + 28091, -957073140 - 16518, (int) seedBase),
                    decode(957073140 + 28090, -957073140 + -(char) -23604, (int) seedBase)}));
            ReflectionHelper.field(-3813814986765011444L, seedBase).set(null, excluded);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    public static List getProperties(char keyHigh, int keyMid, char keyLow, Class type) {
        try {
            long seedBase = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long scanKey = seedBase ^ 0x58ddebad999cL;
            List<FieldDescriptor> result = ((ConcurrentHashMap<Class, List<FieldDescriptor>>) ReflectionHelper.field(132102582239851939L, seedBase).get(null)).get(type);
            if (result != null) return result;
            Object[] scanArgs = ReflectionHelper.args(scanKey, type);
            Method scan = ReflectionHelper.method(132026166038299040L, seedBase);
            try {
                result = (List<FieldDescriptor>) scan.invoke(null, scanArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((ConcurrentHashMap<Class, List<FieldDescriptor>>) ReflectionHelper.field(132102582239851939L, seedBase).get(null)).put(type, result);
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static List scanProperties(long seedBasel, Class type) {
        try {
            long nameKey = seedBasel ^ 0x155df7ea44dcL;
            long descriptorKey = seedBasel ^ 0x16e293e22eaL;
            try {
                List<FieldDescriptor> result = new ArrayList<>();
                BeanInfo beanInfo = Introspector.getBeanInfo(type);
                PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
                for (PropertyDescriptor descriptor : descriptors) {
                    String name = descriptor.getName();
                    Object[] checkArgs = ReflectionHelper.args(nameKey, name);
                    Method check = ReflectionHelper.method(-7473277849207632724L, seedBasel);
                    boolean isProbe;
                    try {
                        isProbe = (Boolean) check.invoke(null, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    if (!isProbe) {
                        FieldDescriptor fieldDescriptor = new FieldDescriptor(
                                name,
                                descriptorKey,
                                descriptor.getPropertyType(),
                                descriptor.getReadMethod(),
                                descriptor.getWriteMethod()
                        );

                        result.add(fieldDescriptor);
                    }
                }
                return result;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static @Nullable MethodHandle findHandle(long seedBase, Class type) throws NoSuchMethodException, IllegalAccessException {
        try {
            ConcurrentHashMap<Class, MethodHandle> cache = (ConcurrentHashMap<Class, MethodHandle>) ReflectionHelper.field(-7871872787515603330L, seedBase).get(null);
            if (cache.containsKey(type)) {
                return ((ConcurrentHashMap<Class, MethodHandle>) ReflectionHelper.field(-7871872787515603330L, seedBase).get(null)).get(type);
            }
            Object[] lookupArgs = ReflectionHelper.noArgs();
            Method lookupMethod = ReflectionHelper.method(-7658513518298874476L, seedBase);
            MethodHandles.Lookup lookup;
            try {
                lookup = (MethodHandles.Lookup) lookupMethod.invoke(null, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                String methodName = decode(-863751300 - -14840, -863751300 - 6094, (int) seedBase);
                Object[] typeArgs = ReflectionHelper.args(String.class, String.class, new Class[]{Object.class});
                Method typeMethod = ReflectionHelper.method(-7871976651430211044L, seedBase);
                Object methodType;
                try {
                    methodType = typeMethod.invoke(null, typeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] findArgs = ReflectionHelper.args(type, methodName, methodType);
                Method findMethod = ReflectionHelper.method(-7871785386418285333L, seedBase);
                MethodHandle result;
                try {
                    result = (MethodHandle) findMethod.invoke(lookup, findArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ((ConcurrentHashMap<Class, MethodHandle>) ReflectionHelper.field(-7871872787515603330L, seedBase).get(null)).put(type, result);
                return result;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    public static String describe(long seedBase, Object target) {
        try {
            long listKey = seedBase ^ 0x5fcfe61372a7L;
            int listKeyHigh = (int) (listKey >>> 48);
            int listKeyMid = (int) (listKey << 16 >>> 32);
            int listKeyLow = (int) (listKey << 48 >>> 48);
            long nameKey = seedBase ^ 0x27a393f76f92L;
            long getterKey = seedBase ^ 0x6ceabe25866L;
            int getterKeyHigh = (int) (getterKey >>> 48);
            int getterKeyMid = (int) (getterKey << 16 >>> 32);
            int getterKeyLow = (int) (getterKey << 48 >>> 48);
            long handleKey = seedBase ^ 0x62f074d1e1b2L;
            StringBuilder sb = new StringBuilder();
            Class type = target.getClass();
            boolean isFirst = true;
            sb.append(type.getSimpleName()).append("");
            Object[] listArgs = ReflectionHelper.args((char) listKeyHigh, listKeyMid, (char) listKeyLow, type);
            Method listMethod = ReflectionHelper.method(8392006679256148815L, seedBase);
            List<FieldDescriptor> fields;
            try {
                fields = (List<FieldDescriptor>) listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            for (FieldDescriptor field : fields) {
                try {
                    Object[] nameArgs = ReflectionHelper.args(nameKey);
                    Method nameMethod = ReflectionHelper.method(8392066596170353407L, seedBase);
                    String name;
                    try {
                        name = (String) nameMethod.invoke(field, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] getterArgs = ReflectionHelper.args((char) getterKeyHigh, getterKeyMid, (char) getterKeyLow);
                    Method getterMethod = ReflectionHelper.method(8392113114752937626L, seedBase);
                    Method getter;
                    try {
                        getter = (Method) getterMethod.invoke(field, getterArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    Object[] invokeArgs = ReflectionHelper.args(target, new Object[0]);
                    Method invokeMethod = ReflectionHelper.method(8466793761763857190L, seedBase);
                    Object value;
                    try {
                        value = invokeMethod.invoke(getter, invokeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    Object[] annotationArgs = ReflectionHelper.args(Probe.class);
                    Method annotationMethod = ReflectionHelper.method(8318193660031773356L, seedBase);
                    Annotation probe;
                    try {
                        probe = (Annotation) annotationMethod.invoke(getter, annotationArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    String valueStr;
                    if (probe != null) {
                        // annotated properties show a fixed text instead of a non-empty value
                        valueStr = "";
                        if (value != null && !value.toString().isEmpty()) {
                            valueStr = decode(-1202305110 + -(char) -17693,
                                    -1202305110 + -(char) -26154, (int) seedBase);
                        }
                    } else {
                        Object[] handleArgs = ReflectionHelper.args(handleKey, type);
                        Method handleMethod = ReflectionHelper.method(8318255187787158172L, seedBase);
                        MethodHandle handle;
                        try {
                            handle = (MethodHandle) handleMethod.invoke(null, handleArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (handle != null) {
                            Object[] bindArgs = ReflectionHelper.args(target);
                            Method bindMethod = ReflectionHelper.method(8318355735277092410L, seedBase);
                            Object p;
                            try {
                                p = bindMethod.invoke(handle, bindArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] callArgs = ReflectionHelper.args(Arrays.asList(name, value));
                            Method callMethod = ReflectionHelper.method(8318424423550340926L, seedBase);
                            Object formatted;
                            try {
                                formatted = callMethod.invoke(p, callArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            valueStr = (String) formatted;
                        } else {
                            valueStr = target.toString();
                        }
                    }

                    if (!isFirst) sb.append(decode(-1202305110 + -(char) -17690,
                            1202305110 + 30986, (int) seedBase));
                    isFirst = false;
                    sb.append(name)
                            .append(decode(-1202305110 + -(char) -17691, -1202305110 + -(char) -30739, (int) seedBase))
                            .append(valueStr).append("");
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            }
            sb.append("");
            return sb.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;
    private static final int SALT = 0xfffffb1f;
    private static final int BASE_MASK = 0xff;

    // Decodes and caches one entry of the string table; its first character selects the key offset
    private static String decode(int min, int max, int start) {
        int index = (min ^ start ^ SALT) & 0xffff;
        if (decodedStrings[index] == null) {
            int base;
            switch (encodedStrings[index].toCharArray()[0] & 0xff) {
                case 0x0:
                    base = 0x1e;
                    break;
                case 0x1:
                    base = 0xe;
                    break;
                case 0x2:
                    base = 0x2f;
                    break;
                case 0x3:
                    base = 0x98;
                    break;
                case 0x4:
                    base = 0xbd;
                    break;
                case 0x5:
                    base = 0xdd;
                    break;
                case 0x6:
                    base = 0x4e;
                    break;
                case 0x7:
                    base = 0x3f;
                    break;
                case 0x8:
                    base = 0x28;
                    break;
                case 0x9:
                    base = 0x73;
                    break;
                case 0xa:
                    base = 0x50;
                    break;
                case 0xb:
                    base = 0x24;
                    break;
                case 0xc:
                    base = 0xaf;
                    break;
                case 0xd:
                    base = 0x43;
                    break;
                case 0xe:
                    base = 0xff;
                    break;
                case 0xf:
                    base = 0x5d;
                    break;
                case 0x10:
                    base = 0x22;
                    break;
                case 0x11:
                    base = 0x75;
                    break;
                case 0x12:
                    base = 0xee;
                    break;
                case 0x13:
                    base = 0x9;
                    break;
                case 0x14:
                    base = 0xb8;
                    break;
                case 0x15:
                    base = 0xf6;
                    break;
                case 0x16:
                    base = 0xc4;
                    break;
                case 0x17:
                    base = 0x8;
                    break;
                case 0x18:
                    base = 0x7;
                    break;
                case 0x19:
                    base = 0xc2;
                    break;
                case 0x1a:
                    base = 0xd6;
                    break;
                case 0x1b:
                    base = 0x82;
                    break;
                case 0x1c:
                    base = 0x5a;
                    break;
                case 0x1d:
                    base = 0x0;
                    break;
                case 0x1e:
                    base = 0x4f;
                    break;
                case 0x1f:
                    base = 0xfa;
                    break;
                case 0x20:
                    base = 0xc0;
                    break;
                case 0x21:
                    base = 0x1d;
                    break;
                case 0x22:
                    base = 0xdb;
                    break;
                case 0x23:
                    base = 0x8c;
                    break;
                case 0x24:
                    base = 0x21;
                    break;
                case 0x25:
                    base = 0x3e;
                    break;
                case 0x26:
                    base = 0xbb;
                    break;
                case 0x27:
                    base = 0x7b;
                    break;
                case 0x28:
                    base = 0x85;
                    break;
                case 0x29:
                    base = 0x25;
                    break;
                case 0x2a:
                    base = 0x1c;
                    break;
                case 0x2b:
                    base = 0xb;
                    break;
                case 0x2c:
                    base = 0xb9;
                    break;
                case 0x2d:
                    base = 0x47;
                    break;
                case 0x2e:
                    base = 0x55;
                    break;
                case 0x2f:
                    base = 0xa5;
                    break;
                case 0x30:
                    base = 0xcd;
                    break;
                case 0x31:
                    base = 0x86;
                    break;
                case 0x32:
                    base = 0xe4;
                    break;
                case 0x33:
                    base = 0x9e;
                    break;
                case 0x34:
                    base = 0xed;
                    break;
                case 0x35:
                    base = 0x4b;
                    break;
                case 0x36:
                    base = 0x39;
                    break;
                case 0x37:
                    base = 0x70;
                    break;
                case 0x38:
                    base = 0xc1;
                    break;
                case 0x39:
                    base = 0xc5;
                    break;
                case 0x3a:
                    base = 0x17;
                    break;
                case 0x3b:
                    base = 0x8b;
                    break;
                case 0x3c:
                    base = 0xd0;
                    break;
                case 0x3d:
                    base = 0x8a;
                    break;
                case 0x3e:
                    base = 0x72;
                    break;
                case 0x3f:
                    base = 0xb3;
                    break;
                case 0x40:
                    base = 0x9f;
                    break;
                case 0x41:
                    base = 0x26;
                    break;
                case 0x42:
                    base = 0xd5;
                    break;
                case 0x43:
                    base = 0x59;
                    break;
                case 0x44:
                    base = 0x5e;
                    break;
                case 0x45:
                    base = 0x44;
                    break;
                case 0x46:
                    base = 0xcc;
                    break;
                case 0x47:
                    base = 0x6;
                    break;
                case 0x48:
                    base = 0xd7;
                    break;
                case 0x49:
                    base = 0x3a;
                    break;
                case 0x4a:
                    base = 0x7f;
                    break;
                case 0x4b:
                    base = 0x7e;
                    break;
                case 0x4c:
                    base = 0x2d;
                    break;
                case 0x4d:
                    base = 0x5b;
                    break;
                case 0x4e:
                    base = 0x8e;
                    break;
                case 0x4f:
                    base = 0x81;
                    break;
                case 0x50:
                    base = 0x13;
                    break;
                case 0x51:
                    base = 0x27;
                    break;
                case 0x52:
                    base = 0x49;
                    break;
                case 0x53:
                    base = 0xe8;
                    break;
                case 0x54:
                    base = 0x6f;
                    break;
                case 0x55:
                    base = 0xb6;
                    break;
                case 0x56:
                    base = 0x92;
                    break;
                case 0x57:
                    base = 0xf8;
                    break;
                case 0x58:
                    base = 0xa4;
                    break;
                case 0x59:
                    base = 0xe3;
                    break;
                case 0x5a:
                    base = 0xe9;
                    break;
                case 0x5b:
                    base = 0x77;
                    break;
                case 0x5c:
                    base = 0x9c;
                    break;
                case 0x5d:
                    base = 0x3b;
                    break;
                case 0x5e:
                    base = 0x56;
                    break;
                case 0x5f:
                    base = 0xd1;
                    break;
                case 0x60:
                    base = 0x45;
                    break;
                case 0x61:
                    base = 0xeb;
                    break;
                case 0x62:
                    base = 0xf0;
                    break;
                case 0x63:
                    base = 0x60;
                    break;
                case 0x64:
                    base = 0x76;
                    break;
                case 0x65:
                    base = 0xb1;
                    break;
                case 0x66:
                    base = 0x2b;
                    break;
                case 0x67:
                    base = 0xa9;
                    break;
                case 0x68:
                    base = 0xb2;
                    break;
                case 0x69:
                    base = 0x2e;
                    break;
                case 0x6a:
                    base = 0x31;
                    break;
                case 0x6b:
                    base = 0x91;
                    break;
                case 0x6c:
                    base = 0xf4;
                    break;
                case 0x6d:
                    base = 0xa;
                    break;
                case 0x6e:
                    base = 0x95;
                    break;
                case 0x6f:
                    base = 0x4c;
                    break;
                case 0x70:
                    base = 0x51;
                    break;
                case 0x71:
                    base = 0xbc;
                    break;
                case 0x72:
                    base = 0x15;
                    break;
                case 0x73:
                    base = 0xfc;
                    break;
                case 0x74:
                    base = 0xe1;
                    break;
                case 0x75:
                    base = 0x6d;
                    break;
                case 0x76:
                    base = 0xf2;
                    break;
                case 0x77:
                    base = 0x23;
                    break;
                case 0x78:
                    base = 0x53;
                    break;
                case 0x79:
                    base = 0xad;
                    break;
                case 0x7a:
                    base = 0x36;
                    break;
                case 0x7b:
                    base = 0x6b;
                    break;
                case 0x7c:
                    base = 0xa7;
                    break;
                case 0x7d:
                    base = 0x9b;
                    break;
                case 0x7e:
                    base = 0xf1;
                    break;
                case 0x7f:
                    base = 0xf9;
                    break;
                case 0x80:
                    base = 0x58;
                    break;
                case 0x81:
                    base = 0xba;
                    break;
                case 0x82:
                    base = 0xbe;
                    break;
                case 0x83:
                    base = 0x84;
                    break;
                case 0x84:
                    base = 0x11;
                    break;
                case 0x85:
                    base = 0x79;
                    break;
                case 0x86:
                    base = 0xef;
                    break;
                case 0x87:
                    base = 0x83;
                    break;
                case 0x88:
                    base = 0x88;
                    break;
                case 0x89:
                    base = 0xab;
                    break;
                case 0x8a:
                    base = 0xb0;
                    break;
                case 0x8b:
                    base = 0x94;
                    break;
                case 0x8c:
                    base = 0x80;
                    break;
                case 0x8d:
                    base = 0xc;
                    break;
                case 0x8e:
                    base = 0x1b;
                    break;
                case 0x8f:
                    base = 0x62;
                    break;
                case 0x90:
                    base = 0xce;
                    break;
                case 0x91:
                    base = 0xf5;
                    break;
                case 0x92:
                    base = 0x99;
                    break;
                case 0x93:
                    base = 0xd;
                    break;
                case 0x94:
                    base = 0xca;
                    break;
                case 0x95:
                    base = 0x20;
                    break;
                case 0x96:
                    base = 0x63;
                    break;
                case 0x97:
                    base = 0xfd;
                    break;
                case 0x98:
                    base = 0xb7;
                    break;
                case 0x99:
                    base = 0x2c;
                    break;
                case 0x9a:
                    base = 0xa8;
                    break;
                case 0x9b:
                    base = 0xdc;
                    break;
                case 0x9c:
                    base = 0xe7;
                    break;
                case 0x9d:
                    base = 0x41;
                    break;
                case 0x9e:
                    base = 0xe5;
                    break;
                case 0x9f:
                    base = 0x8d;
                    break;
                case 0xa0:
                    base = 0xc3;
                    break;
                case 0xa1:
                    base = 0x6e;
                    break;
                case 0xa2:
                    base = 0xec;
                    break;
                case 0xa3:
                    base = 0xac;
                    break;
                case 0xa4:
                    base = 0x74;
                    break;
                case 0xa5:
                    base = 0xa0;
                    break;
                case 0xa6:
                    base = 0x6c;
                    break;
                case 0xa7:
                    base = 0xc7;
                    break;
                case 0xa8:
                    base = 0x96;
                    break;
                case 0xa9:
                    base = 0x10;
                    break;
                case 0xaa:
                    base = 0xfb;
                    break;
                case 0xab:
                    base = 0x9a;
                    break;
                case 0xac:
                    base = 0xf3;
                    break;
                case 0xad:
                    base = 0xaa;
                    break;
                case 0xae:
                    base = 0x2;
                    break;
                case 0xaf:
                    base = 0xb4;
                    break;
                case 0xb0:
                    base = 0x37;
                    break;
                case 0xb1:
                    base = 0x64;
                    break;
                case 0xb2:
                    base = 0x4d;
                    break;
                case 0xb3:
                    base = 0x69;
                    break;
                case 0xb4:
                    base = 0x3c;
                    break;
                case 0xb5:
                    base = 0xd4;
                    break;
                case 0xb6:
                    base = 0x1f;
                    break;
                case 0xb7:
                    base = 0x48;
                    break;
                case 0xb8:
                    base = 0x7c;
                    break;
                case 0xb9:
                    base = 0x33;
                    break;
                case 0xba:
                    base = 0x93;
                    break;
                case 0xbb:
                    base = 0x65;
                    break;
                case 0xbc:
                    base = 0xc6;
                    break;
                case 0xbd:
                    base = 0x32;
                    break;
                case 0xbe:
                    base = 0x14;
                    break;
                case 0xbf:
                    base = 0x67;
                    break;
                case 0xc0:
                    base = 0x42;
                    break;
                case 0xc1:
                    base = 0x12;
                    break;
                case 0xc2:
                    base = 0xd2;
                    break;
                case 0xc3:
                    base = 0xa2;
                    break;
                case 0xc4:
                    base = 0xd9;
                    break;
                case 0xc5:
                    base = 0x8f;
                    break;
                case 0xc6:
                    base = 0x52;
                    break;
                case 0xc7:
                    base = 0x2a;
                    break;
                case 0xc8:
                    base = 0x19;
                    break;
                case 0xc9:
                    base = 0x1;
                    break;
                case 0xca:
                    base = 0x40;
                    break;
                case 0xcb:
                    base = 0xf;
                    break;
                case 0xcc:
                    base = 0xc8;
                    break;
                case 0xcd:
                    base = 0xda;
                    break;
                case 0xce:
                    base = 0x4;
                    break;
                case 0xcf:
                    base = 0x35;
                    break;
                case 0xd0:
                    base = 0x16;
                    break;
                case 0xd1:
                    base = 0xa6;
                    break;
                case 0xd2:
                    base = 0xe6;
                    break;
                case 0xd3:
                    base = 0xc9;
                    break;
                case 0xd4:
                    base = 0x7d;
                    break;
                case 0xd5:
                    base = 0x30;
                    break;
                case 0xd6:
                    base = 0xcf;
                    break;
                case 0xd7:
                    base = 0xd8;
                    break;
                case 0xd8:
                    base = 0xdf;
                    break;
                case 0xd9:
                    base = 0x5;
                    break;
                case 0xda:
                    base = 0xfe;
                    break;
                case 0xdb:
                    base = 0xd3;
                    break;
                case 0xdc:
                    base = 0x61;
                    break;
                case 0xdd:
                    base = 0x34;
                    break;
                case 0xde:
                    base = 0x29;
                    break;
                case 0xdf:
                    base = 0xae;
                    break;
                case 0xe0:
                    base = 0x6a;
                    break;
                case 0xe1:
                    base = 0x9d;
                    break;
                case 0xe2:
                    base = 0xa3;
                    break;
                case 0xe3:
                    base = 0xa1;
                    break;
                case 0xe4:
                    base = 0x7a;
                    break;
                case 0xe5:
                    base = 0x66;
                    break;
                case 0xe6:
                    base = 0x68;
                    break;
                case 0xe7:
                    base = 0xea;
                    break;
                case 0xe8:
                    base = 0x78;
                    break;
                case 0xe9:
                    base = 0x5f;
                    break;
                case 0xea:
                    base = 0x3d;
                    break;
                case 0xeb:
                    base = 0x38;
                    break;
                case 0xec:
                    base = 0x46;
                    break;
                case 0xed:
                    base = 0x71;
                    break;
                case 0xee:
                    base = 0x5c;
                    break;
                case 0xef:
                    base = 0x89;
                    break;
                case 0xf0:
                    base = 0x90;
                    break;
                case 0xf1:
                    base = 0xf7;
                    break;
                case 0xf2:
                    base = 0x87;
                    break;
                case 0xf3:
                    base = 0xbf;
                    break;
                case 0xf4:
                    base = 0xe0;
                    break;
                case 0xf5:
                    base = 0xcb;
                    break;
                case 0xf6:
                    base = 0x4a;
                    break;
                case 0xf7:
                    base = 0x57;
                    break;
                case 0xf8:
                    base = 0x54;
                    break;
                case 0xf9:
                    base = 0x1a;
                    break;
                case 0xfa:
                    base = 0x97;
                    break;
                case 0xfb:
                    base = 0xde;
                    break;
                case 0xfc:
                    base = 0x3;
                    break;
                case 0xfd:
                    base = 0x18;
                    break;
                case 0xfe:
                    base = 0xb5;
                    break;
                default:
                    base = 226;
            }
            int seed = max ^ start;
            int mask = (seed & BASE_MASK) - base;
            if (mask < 0) mask += 256;
            int ctrMask = ((seed & 0xffff) >>> 8) - base;
            if (ctrMask < 0) ctrMask += 256;
            char[] chars = encodedStrings[index].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] ^= mask;
                    mask = ((mask >>> 3 | mask << 5) ^ chars[i]) & BASE_MASK;
                } else {
                    chars[i] ^= ctrMask;
                    ctrMask = ((ctrMask >>> 3 | ctrMask << 5) ^ chars[i]) & BASE_MASK;
                }
            }
            decodedStrings[index] = new String(chars);
            decodedStrings[index] = decodedStrings[index].intern();
        }
        return decodedStrings[index];
    }

    @SuppressWarnings("unchecked")
    public static boolean containsName(long seedBase, String name) {
        try {
            return ((Set<String>) ReflectionHelper.field(-2552179906574130806L, seedBase).get(null)).contains(name);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

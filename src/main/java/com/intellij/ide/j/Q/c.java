package com.intellij.ide.j.Q;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.intellij.j.r.j.Q;
import org.jetbrains.annotations.Nullable;

class c implements Ab
{

    final J[] val$properties;
    final J val$productCode;
    private final Object[] j;
    private boolean A;
    private int r;
    private int o;
    private static final String[] a;
    private static final String[] b;

    c(long key, J[] properties, J productCode)
    {
        try
        {
            this.val$properties = properties;
            this.val$productCode = productCode;
            this.j = new Object[((J[]) xj.c(2637443098178938335L, key).get(this)).length];
        } catch (Throwable ex)
        {
            throw rethrow(ex);
        }
    }

    private static Q a(Q ex)
    {
        return ex;
    }

    Object j(long key)
    {
        try
        {
            int flag = AN.X() ? 1 : 0;

            int enabled = (xj.c(7808489654320496396L, key).getBoolean(this) ? 1 : 0);
            int expected = flag;
            if (key >= 0L)
            {
                if (flag != 0)
                {
                    if (enabled == 0)
                    {
                        return null;
                    }
                    enabled = ((Object[]) xj.c(7808546557073794865L, key).get(this)).length;
                }
                expected = 1;
            }
            if (enabled == expected)
            {
                return ((Object[]) xj.c(7808546557073794865L, key).get(this))[0];
            }
            return (Object[]) xj.c(7808546557073794865L, key).get(this);
        } catch (Q ex)
        {
            throw a(ex);
        } catch (Throwable ex)
        {
            throw rethrow(ex);
        }
    }

    @Override
    public boolean j(String name, String value, long key)
    {
        try
        {
            int flag = AN.Y() ? 1 : 0;

            int state = xj.c(-2858718404859402104L, key).getInt(this);
            int expected = flag;
            if (key >= 0L)
            {
                if (expected != 0)
                {
                    return (state & 1) != 0;
                }
                expected = 1;
            }
            if (state != expected || name == null)
            {
                return true;
            }

            state = xj.c(-2856372659682068033L, key).getInt(this);
            if (flag != 0)
            {
                return (state & 1) != 0;
            }
            if (state != 2)
            {
                return true;
            }

            if (name.equals(a(-61078620 - 13491, 61078620 + 23494, (int) key)))
            {
                Object target = xj.c(-2856330954662232604L, key).get(this);
                Object[] args = xj.a(value);
                Method method = xj.d(-2336792413514817374L, key);
                boolean accepted;
                try
                {
                    accepted = ((Boolean) method.invoke(target, args)).booleanValue();
                } catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }

                if (accepted)
                {
                    xj.c(-2858823030267622654L, key).setBoolean(this, true);
                }
            }

            for (int index = 0; index < ((J[]) xj.c(-2858882894308239082L, key).get(this)).length; index++)
            {
                Object result = (J[]) xj.c(-2858882894308239082L, key).get(this);
                if (key >= 0L)
                {
                    J property = ((J[]) result)[index];
                    Object[] args = xj.a(name);
                    Method method = xj.d(-2336792413514817374L, key);
                    try
                    {
                        result = method.invoke(property, args);
                    } catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }

                boolean accepted = ((Boolean) result).booleanValue();
                if (key >= 0L && accepted)
                {
                    ((Object[]) xj.c(-2858730399564098753L, key).get(this))[index] = value;
                }
            }

            return true;
        } catch (Q ex)
        {
            throw a(ex);
        } catch (Throwable ex)
        {
            throw rethrow(ex);
        }
    }

    @Override
    public boolean o(String name, char high, int middle, char low)
    {
        try
        {
            long key = (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
            int flag = AN.X() ? 1 : 0;

            boolean matches = a(-1294054110 + -(char) -20218, -1294054110 - 26446, (int) key).equals(name);

            if (flag == 0)
            {
                return matches;
            }

            if (!matches)
            {
                return false;
            }

            xj.c(-8448837780037059996L, key).setInt(this, xj.c(-8448837780037059996L, key).getInt(this) + 1);

            return true;
        } catch (Q ex)
        {
            throw a(ex);
        } catch (Throwable ex)
        {
            throw rethrow(ex);
        }
    }

    @Override
    public boolean A(String name, long key)
    {
        try
        {
            int flag = AN.X() ? 1 : 0;

            boolean matches = a(161478240 - (char) -21420, 161478240 - (char) -16660, (int) key).equals(name);

            if (flag == 0)
            {
                return matches;
            }

            if (!matches)
            {
                return true;
            }

            xj.c(6677911866712222839L, key).setInt(this, xj.c(6677911866712222839L, key).getInt(this) - 1);

            return true;
        } catch (Q ex)
        {
            throw a(ex);
        } catch (Throwable ex)
        {
            throw rethrow(ex);
        }
    }

    @Override
    public boolean j(String name, long key)
    {
        try
        {
            boolean flag = AN.X();

            if (key > 0L && flag)
            {
                xj.c(6635631245012155893L, key).setInt(this, xj.c(6635631245012155893L, key).getInt(this) + 1);
                if (name != null)
                {
                    return false;
                }
            }

            int count = xj.c(6636499933892865218L, key).getInt(this);
            int limit = 1;
            if (flag)
            {
                if (count > limit)
                {
                    return false;
                }
                count = xj.c(6635631245012155893L, key).getInt(this);
                limit = 2;
            }
            return count <= limit;
        } catch (Q ex)
        {
            throw a(ex);
        } catch (Throwable ex)
        {
            throw rethrow(ex);
        }
    }

    @Override
    public boolean r(@Nullable long key, @Nullable String name)
    {
        try
        {
            int flag = AN.Y() ? 1 : 0;

            int result;
            try
            {
                if (name != null)
                {
                    result = 1;
                } else
                {
                    int state = xj.c(4247618343794117161L, key).getInt(this);
                    if (flag != 0)
                    {
                        result = state;
                    } else if (state != 1 || xj.c(4250686192299858718L, key).getInt(this) != 2)
                    {
                        result = 1;
                    } else if (xj.c(4247513718386239907L, key).getBoolean(this))
                    {
                        result = 0;
                    } else
                    {
                        for (int index = 0; index < ((Object[]) xj.c(4247711902075777438L, key).get(this)).length; ++index)
                        {
                            ((Object[]) xj.c(4247711902075777438L, key).get(this))[index] = null;
                            if (key < 0L)
                            {
                                return false;
                            }
                        }
                        result = 1;
                    }
                }
            } catch (Throwable e)
            {
                xj.c(4250686192299858718L, key).setInt(this, xj.c(4250686192299858718L, key).getInt(this) - 1);
                throw e;
            }

            xj.c(4250686192299858718L, key).setInt(this, xj.c(4250686192299858718L, key).getInt(this) - 1);

            return (result & 1) != 0;
        } catch (Q ex)
        {
            throw a(ex);
        } catch (Throwable ex)
        {
            throw rethrow(ex);
        }
    }

    private static String a(int id, int salt, int key)
    {
        int decoded_strings_array_index = (id ^ key ^ 4613) & 0xFFFF;
        String[] encoded_strings_array = a;

        if (b[decoded_strings_array_index] == null)
        {
            String encoded_string_value = encoded_strings_array[decoded_strings_array_index];
            char[] encoded_string_chars_array = encoded_string_value.toCharArray();
            int encoded_string_char_array_length = encoded_string_chars_array.length;

            // Magic values (i.e. string xor keys' initial values)

            int local_x = 67;
            switch (encoded_string_chars_array[0] & 255)
            {
                case 0:
                {
                    local_x = 241;
                    break;
                }
                case 1:
                {
                    local_x = 216;
                    break;
                }
                case 2:
                {
                    local_x = 94;
                    break;
                }
                case 3:
                {
                    local_x = 235;
                    break;
                }
                case 4:
                {
                    local_x = 79;
                    break;
                }
                case 5:
                {
                    local_x = 112;
                    break;
                }
                case 6:
                {
                    local_x = 166;
                    break;
                }
                case 7:
                {
                    local_x = 34;
                    break;
                }
                case 8:
                {
                    local_x = 74;
                    break;
                }
                case 9:
                {
                    local_x = 96;
                    break;
                }
                case 10:
                {
                    local_x = 13;
                    break;
                }
                case 11:
                {
                    local_x = 171;
                    break;
                }
                case 12:
                {
                    local_x = 194;
                    break;
                }
                case 13:
                {
                    local_x = 51;
                    break;
                }
                case 14:
                {
                    local_x = 223;
                    break;
                }
                case 15:
                {
                    local_x = 209;
                    break;
                }
                case 16:
                {
                    local_x = 173;
                    break;
                }
                case 17:
                {
                    local_x = 224;
                    break;
                }
                case 18:
                {
                    local_x = 0;
                    break;
                }
                case 19:
                {
                    local_x = 138;
                    break;
                }
                case 20:
                {
                    local_x = 233;
                    break;
                }
                case 21:
                {
                    local_x = 245;
                    break;
                }
                case 22:
                {
                    local_x = 17;
                    break;
                }
                case 23:
                {
                    local_x = 84;
                    break;
                }
                case 24:
                {
                    local_x = 6;
                    break;
                }
                case 25:
                {
                    local_x = 4;
                    break;
                }
                case 26:
                {
                    local_x = 114;
                    break;
                }
                case 27:
                {
                    local_x = 57;
                    break;
                }
                case 28:
                {
                    local_x = 185;
                    break;
                }
                case 29:
                {
                    local_x = 19;
                    break;
                }
                case 30:
                {
                    local_x = 5;
                    break;
                }
                case 31:
                {
                    local_x = 234;
                    break;
                }
                case 32:
                {
                    local_x = 219;
                    break;
                }
                case 33:
                {
                    local_x = 205;
                    break;
                }
                case 34:
                {
                    local_x = 76;
                    break;
                }
                case 35:
                {
                    local_x = 179;
                    break;
                }
                case 36:
                {
                    local_x = 203;
                    break;
                }
                case 37:
                {
                    local_x = 53;
                    break;
                }
                case 38:
                {
                    local_x = 117;
                    break;
                }
                case 39:
                {
                    local_x = 52;
                    break;
                }
                case 40:
                {
                    local_x = 75;
                    break;
                }
                case 41:
                {
                    local_x = 149;
                    break;
                }
                case 42:
                {
                    local_x = 90;
                    break;
                }
                case 43:
                {
                    local_x = 48;
                    break;
                }
                case 44:
                {
                    local_x = 240;
                    break;
                }
                case 45:
                {
                    local_x = 106;
                    break;
                }
                case 46:
                {
                    local_x = 170;
                    break;
                }
                case 47:
                {
                    local_x = 23;
                    break;
                }
                case 48:
                {
                    local_x = 242;
                    break;
                }
                case 49:
                {
                    local_x = 188;
                    break;
                }
                case 50:
                {
                    local_x = 109;
                    break;
                }
                case 51:
                {
                    local_x = 134;
                    break;
                }
                case 52:
                {
                    local_x = 26;
                    break;
                }
                case 53:
                {
                    local_x = 135;
                    break;
                }
                case 54:
                {
                    local_x = 28;
                    break;
                }
                case 55:
                {
                    local_x = 158;
                    break;
                }
                case 56:
                {
                    local_x = 56;
                    break;
                }
                case 57:
                {
                    local_x = 151;
                    break;
                }
                case 58:
                {
                    local_x = 160;
                    break;
                }
                case 59:
                {
                    local_x = 246;
                    break;
                }
                case 60:
                {
                    local_x = 81;
                    break;
                }
                case 61:
                {
                    local_x = 252;
                    break;
                }
                case 62:
                {
                    local_x = 145;
                    break;
                }
                case 63:
                {
                    local_x = 218;
                    break;
                }
                case 64:
                {
                    local_x = 16;
                    break;
                }
                case 65:
                {
                    local_x = 36;
                    break;
                }
                case 66:
                {
                    local_x = 62;
                    break;
                }
                case 67:
                {
                    local_x = 45;
                    break;
                }
                case 68:
                {
                    local_x = 247;
                    break;
                }
                case 69:
                {
                    local_x = 42;
                    break;
                }
                case 70:
                {
                    local_x = 71;
                    break;
                }
                case 71:
                {
                    local_x = 46;
                    break;
                }
                case 72:
                {
                    local_x = 231;
                    break;
                }
                case 73:
                {
                    local_x = 184;
                    break;
                }
                case 74:
                {
                    local_x = 121;
                    break;
                }
                case 75:
                {
                    local_x = 111;
                    break;
                }
                case 76:
                {
                    local_x = 190;
                    break;
                }
                case 77:
                {
                    local_x = 142;
                    break;
                }
                case 78:
                {
                    local_x = 251;
                    break;
                }
                case 79:
                {
                    local_x = 178;
                    break;
                }
                case 80:
                {
                    local_x = 131;
                    break;
                }
                case 81:
                {
                    local_x = 150;
                    break;
                }
                case 82:
                {
                    local_x = 38;
                    break;
                }
                case 83:
                {
                    local_x = 229;
                    break;
                }
                case 84:
                {
                    local_x = 164;
                    break;
                }
                case 85:
                {
                    local_x = 220;
                    break;
                }
                case 86:
                {
                    local_x = 72;
                    break;
                }
                case 87:
                {
                    local_x = 157;
                    break;
                }
                case 88:
                {
                    local_x = 254;
                    break;
                }
                case 89:
                {
                    local_x = 8;
                    break;
                }
                case 90:
                {
                    local_x = 198;
                    break;
                }
                case 91:
                {
                    local_x = 43;
                    break;
                }
                case 92:
                {
                    local_x = 236;
                    break;
                }
                case 93:
                {
                    local_x = 211;
                    break;
                }
                case 94:
                {
                    local_x = 101;
                    break;
                }
                case 95:
                {
                    local_x = 197;
                    break;
                }
                case 96:
                {
                    local_x = 30;
                    break;
                }
                case 97:
                {
                    local_x = 91;
                    break;
                }
                case 98:
                {
                    local_x = 85;
                    break;
                }
                case 99:
                {
                    local_x = 128;
                    break;
                }
                case 100:
                {
                    local_x = 68;
                    break;
                }
                case 101:
                {
                    local_x = 108;
                    break;
                }
                case 102:
                {
                    local_x = 18;
                    break;
                }
                case 103:
                {
                    local_x = 163;
                    break;
                }
                case 104:
                {
                    local_x = 50;
                    break;
                }
                case 105:
                {
                    local_x = 207;
                    break;
                }
                case 106:
                {
                    local_x = 102;
                    break;
                }
                case 107:
                {
                    local_x = 147;
                    break;
                }
                case 108:
                {
                    local_x = 118;
                    break;
                }
                case 109:
                {
                    local_x = 9;
                    break;
                }
                case 110:
                {
                    local_x = 97;
                    break;
                }
                case 111:
                {
                    local_x = 59;
                    break;
                }
                case 112:
                {
                    local_x = 249;
                    break;
                }
                case 113:
                {
                    local_x = 225;
                    break;
                }
                case 114:
                {
                    local_x = 208;
                    break;
                }
                case 115:
                {
                    local_x = 212;
                    break;
                }
                case 116:
                {
                    local_x = 154;
                    break;
                }
                case 117:
                {
                    local_x = 22;
                    break;
                }
                case 118:
                {
                    local_x = 127;
                    break;
                }
                case 119:
                {
                    local_x = 86;
                    break;
                }
                case 120:
                {
                    local_x = 228;
                    break;
                }
                case 121:
                {
                    local_x = 189;
                    break;
                }
                case 122:
                {
                    local_x = 206;
                    break;
                }
                case 123:
                {
                    local_x = 70;
                    break;
                }
                case 124:
                {
                    local_x = 183;
                    break;
                }
                case 125:
                {
                    local_x = 196;
                    break;
                }
                case 126:
                {
                    local_x = 201;
                    break;
                }
                case 127:
                {
                    local_x = 58;
                    break;
                }
                case 128:
                {
                    local_x = 60;
                    break;
                }
                case 129:
                {
                    local_x = 12;
                    break;
                }
                case 130:
                {
                    local_x = 32;
                    break;
                }
                case 131:
                {
                    local_x = 232;
                    break;
                }
                case 132:
                {
                    local_x = 64;
                    break;
                }
                case 133:
                {
                    local_x = 195;
                    break;
                }
                case 134:
                {
                    local_x = 156;
                    break;
                }
                case 135:
                {
                    local_x = 155;
                    break;
                }
                case 136:
                {
                    local_x = 222;
                    break;
                }
                case 137:
                {
                    local_x = 92;
                    break;
                }
                case 138:
                {
                    local_x = 162;
                    break;
                }
                case 139:
                {
                    local_x = 103;
                    break;
                }
                case 140:
                {
                    local_x = 65;
                    break;
                }
                case 141:
                {
                    local_x = 125;
                    break;
                }
                case 142:
                {
                    local_x = 99;
                    break;
                }
                case 143:
                {
                    local_x = 55;
                    break;
                }
                case 144:
                {
                    local_x = 3;
                    break;
                }
                case 145:
                {
                    local_x = 192;
                    break;
                }
                case 146:
                {
                    local_x = 214;
                    break;
                }
                case 147:
                {
                    local_x = 217;
                    break;
                }
                case 148:
                {
                    local_x = 25;
                    break;
                }
                case 149:
                {
                    local_x = 21;
                    break;
                }
                case 150:
                {
                    local_x = 37;
                    break;
                }
                case 151:
                {
                    local_x = 180;
                    break;
                }
                case 152:
                {
                    local_x = 215;
                    break;
                }
                case 153:
                {
                    local_x = 44;
                    break;
                }
                case 154:
                {
                    local_x = 186;
                    break;
                }
                case 155:
                {
                    local_x = 253;
                    break;
                }
                case 156:
                {
                    local_x = 204;
                    break;
                }
                case 157:
                {
                    local_x = 77;
                    break;
                }
                case 158:
                {
                    local_x = 187;
                    break;
                }
                case 159:
                {
                    local_x = 177;
                    break;
                }
                case 160:
                {
                    local_x = 98;
                    break;
                }
                case 161:
                {
                    local_x = 120;
                    break;
                }
                case 162:
                {
                    local_x = 87;
                    break;
                }
                case 163:
                {
                    local_x = 27;
                    break;
                }
                case 164:
                {
                    local_x = 123;
                    break;
                }
                case 165:
                {
                    local_x = 255;
                    break;
                }
                case 166:
                {
                    local_x = 169;
                    break;
                }
                case 167:
                {
                    local_x = 227;
                    break;
                }
                case 168:
                {
                    local_x = 202;
                    break;
                }
                case 169:
                {
                    local_x = 15;
                    break;
                }
                case 170:
                {
                    local_x = 40;
                    break;
                }
                case 171:
                {
                    local_x = 49;
                    break;
                }
                case 172:
                {
                    local_x = 172;
                    break;
                }
                case 173:
                {
                    local_x = 174;
                    break;
                }
                case 174:
                {
                    local_x = 11;
                    break;
                }
                case 175:
                {
                    local_x = 47;
                    break;
                }
                case 176:
                {
                    local_x = 191;
                    break;
                }
                case 177:
                {
                    local_x = 2;
                    break;
                }
                case 178:
                {
                    local_x = 116;
                    break;
                }
                case 179:
                {
                    local_x = 82;
                    break;
                }
                case 180:
                {
                    local_x = 139;
                    break;
                }
                case 181:
                {
                    local_x = 10;
                    break;
                }
                case 182:
                {
                    local_x = 69;
                    break;
                }
                case 183:
                {
                    local_x = 210;
                    break;
                }
                case 184:
                {
                    local_x = 159;
                    break;
                }
                case 185:
                {
                    local_x = 176;
                    break;
                }
                case 186:
                {
                    local_x = 63;
                    break;
                }
                case 187:
                {
                    local_x = 161;
                    break;
                }
                case 188:
                {
                    local_x = 122;
                    break;
                }
                case 189:
                {
                    local_x = 152;
                    break;
                }
                case 190:
                {
                    local_x = 199;
                    break;
                }
                case 191:
                {
                    local_x = 89;
                    break;
                }
                case 192:
                {
                    local_x = 20;
                    break;
                }
                case 193:
                {
                    local_x = 143;
                    break;
                }
                case 194:
                {
                    local_x = 39;
                    break;
                }
                case 195:
                {
                    local_x = 107;
                    break;
                }
                case 196:
                {
                    local_x = 144;
                    break;
                }
                case 197:
                {
                    local_x = 80;
                    break;
                }
                case 198:
                {
                    local_x = 168;
                    break;
                }
                case 199:
                {
                    local_x = 31;
                    break;
                }
                case 200:
                {
                    local_x = 153;
                    break;
                }
                case 201:
                {
                    local_x = 148;
                    break;
                }
                case 202:
                {
                    local_x = 126;
                    break;
                }
                case 203:
                {
                    local_x = 61;
                    break;
                }
                case 204:
                {
                    local_x = 146;
                    break;
                }
                case 205:
                {
                    local_x = 35;
                    break;
                }
                case 206:
                {
                    local_x = 66;
                    break;
                }
                case 207:
                {
                    local_x = 78;
                    break;
                }
                case 208:
                {
                    local_x = 33;
                    break;
                }
                case 209:
                {
                    local_x = 140;
                    break;
                }
                case 210:
                {
                    local_x = 193;
                    break;
                }
                case 211:
                {
                    local_x = 250;
                    break;
                }
                case 212:
                {
                    local_x = 130;
                    break;
                }
                case 213:
                {
                    local_x = 119;
                    break;
                }
                case 214:
                {
                    local_x = 1;
                    break;
                }
                case 215:
                {
                    local_x = 93;
                    break;
                }
                case 216:
                {
                    local_x = 88;
                    break;
                }
                case 217:
                {
                    local_x = 104;
                    break;
                }
                case 218:
                {
                    local_x = 200;
                    break;
                }
                case 219:
                {
                    local_x = 213;
                    break;
                }
                case 220:
                {
                    local_x = 54;
                    break;
                }
                case 221:
                {
                    local_x = 24;
                    break;
                }
                case 222:
                {
                    local_x = 14;
                    break;
                }
                case 223:
                {
                    local_x = 29;
                    break;
                }
                case 224:
                {
                    local_x = 237;
                    break;
                }
                case 225:
                {
                    local_x = 238;
                    break;
                }
                case 226:
                {
                    local_x = 230;
                    break;
                }
                case 227:
                {
                    local_x = 7;
                    break;
                }
                case 228:
                {
                    local_x = 137;
                    break;
                }
                case 229:
                {
                    local_x = 105;
                    break;
                }
                case 230:
                {
                    local_x = 182;
                    break;
                }
                case 231:
                {
                    local_x = 175;
                    break;
                }
                case 232:
                {
                    local_x = 110;
                    break;
                }
                case 233:
                {
                    local_x = 115;
                    break;
                }
                case 234:
                {
                    local_x = 95;
                    break;
                }
                case 235:
                {
                    local_x = 124;
                    break;
                }
                case 236:
                {
                    local_x = 73;
                    break;
                }
                case 237:
                {
                    local_x = 141;
                    break;
                }
                case 238:
                {
                    local_x = 181;
                    break;
                }
                case 239:
                {
                    local_x = 226;
                    break;
                }
                case 240:
                {
                    local_x = 136;
                    break;
                }
                case 241:
                {
                    local_x = 41;
                    break;
                }
                case 242:
                {
                    local_x = 132;
                    break;
                }
                case 243:
                {
                    local_x = 165;
                    break;
                }
                case 244:
                {
                    local_x = 243;
                    break;
                }
                case 245:
                {
                    local_x = 100;
                    break;
                }
                case 246:
                {
                    local_x = 244;
                    break;
                }
                case 247:
                {
                    local_x = 248;
                    break;
                }
                case 248:
                {
                    local_x = 83;
                    break;
                }
                case 249:
                {
                    local_x = 239;
                    break;
                }
                case 250:
                {
                    local_x = 113;
                    break;
                }
                case 251:
                {
                    local_x = 129;
                    break;
                }
                case 252:
                {
                    local_x = 167;
                    break;
                }
                case 253:
                {
                    local_x = 133;
                    break;
                }
                case 254:
                {
                    local_x = 221;
                    break;
                }
            }

            // Compute the two cipher keys from the 2nd and 3rd arguments
            int XorTmp = salt ^ key;
            int local_y = (XorTmp & 255) - local_x;
            int local_y1 = ((XorTmp & 0xFFFF) >>> 8) - local_x;

            if (local_y < 0)
            {
                local_y += 256;
            }
            if (local_y1 < 0)
            {
                local_y1 += 256;
            }

            for (int i = 0; i < encoded_string_char_array_length; i++)
            {
                // Decipher current character in-place
                if (i % 2 == 0)
                {
                    encoded_string_chars_array[i] = (char) (encoded_string_chars_array[i] ^ local_y);
                    local_y = ((local_y >>> 3) | (local_y << 5)) ^ encoded_string_chars_array[i];
                    // Force local_y to fit in a byte
                    local_y &= 255;
                } else
                {
                    encoded_string_chars_array[i] = (char) (encoded_string_chars_array[i] ^ local_y1);
                    local_y1 = ((local_y1 >>> 3) | (local_y1 << 5)) ^ encoded_string_chars_array[i];
                    // Force local_y1 to fit in a byte
                    local_y1 &= 255;
                }

            }

            b[decoded_strings_array_index] = new String(encoded_string_chars_array).intern();
        }

        return b[decoded_strings_array_index];
    }

    // Throws any exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    // Decodes the packed string table; each chunk is preceded by its length
    static
    {
        String packed = "";
        String[] decoded = new String[3];
        int count = 0;
        int packedLength = "".length();
        char chunkLength = '\u0004';
        int position = -1;
        while (true)
        {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do
            {
                chars[index] = (char) (chars[index] ^ (93 ^ switch (index % 7)
                {
                    case 0 -> 102;
                    case 1, 3 -> 8;
                    case 2 -> 36;
                    case 4 -> 109;
                    case 5 -> 9;
                    default -> 114;
                }));
                index++;
            } while (index < chars.length);

            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength)
            {
                chunkLength = packed.charAt(position);
                continue;
            }
            break;
        }
        a = decoded;
        b = new String[3];
    }
}

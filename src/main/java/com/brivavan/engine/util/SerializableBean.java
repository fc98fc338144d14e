package com.brivavan.engine.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A bean that writes and reads its public instance fields (not static, final or transient) with
 * Data streams. Fields go superclass first and, within one class, sorted by name, so the order
 * is the same on every VM (getDeclaredFields has no fixed order). Per field: primitives and their
 * boxes as DataOutput writes them, String as writeUTF with null sent as "", nested beans through
 * their own write/read, arrays and lists as an int count followed by the elements (a list's
 * element type comes from its generic signature; a null array or list is sent as count 0).
 * read allocates new arrays, lists and nested beans and throws a RuntimeException on a short or
 * bad stream. Subclasses with their own layout override both methods.
 */
public class SerializableBean {
	private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<Class<?>, Field[]>();

	public boolean write(DataOutputStream out) {
		try {
			for (Field f : fields(getClass())) {
				writeValue(out, f.getGenericType(), f.get(this));
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void read(DataInputStream in) {
		try {
			for (Field f : fields(getClass())) {
				f.set(this, readValue(in, f.getGenericType()));
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Field[] fields(Class<?> c) {
		Field[] fs = FIELDS.get(c);
		if (fs == null) {
			List<Field> list = new ArrayList<Field>();
			if (c.getSuperclass() != null && c != SerializableBean.class) {
				list.addAll(Arrays.asList(fields(c.getSuperclass())));
			}
			List<Field> own = new ArrayList<Field>();
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isPublic(m) && !Modifier.isStatic(m) && !Modifier.isFinal(m) && !Modifier.isTransient(m)) {
					f.setAccessible(true);
					own.add(f);
				}
			}
			own.sort(new Comparator<Field>() {
				public int compare(Field a, Field b) {
					return a.getName().compareTo(b.getName());
				}
			});
			list.addAll(own);
			fs = list.toArray(new Field[list.size()]);
			FIELDS.put(c, fs);
		}
		return fs;
	}

	private static void writeValue(DataOutputStream out, Type type, Object v) throws Exception {
		Class<?> c = rawClass(type);
		if (c == int.class || c == Integer.class) {
			out.writeInt(v == null ? 0 : (Integer) v);
		} else if (c == long.class || c == Long.class) {
			out.writeLong(v == null ? 0 : (Long) v);
		} else if (c == byte.class || c == Byte.class) {
			out.writeByte(v == null ? 0 : (Byte) v);
		} else if (c == short.class || c == Short.class) {
			out.writeShort(v == null ? 0 : (Short) v);
		} else if (c == float.class || c == Float.class) {
			out.writeFloat(v == null ? 0 : (Float) v);
		} else if (c == boolean.class || c == Boolean.class) {
			out.writeBoolean(v != null && (Boolean) v);
		} else if (c == String.class) {
			out.writeUTF(v == null ? "" : (String) v);
		} else if (SerializableBean.class.isAssignableFrom(c)) {
			SerializableBean bean = v == null ? (SerializableBean) create(c) : (SerializableBean) v;
			if (!bean.write(out)) {
				throw new IOException("cannot write " + c.getName());
			}
		} else if (c.isArray()) {
			int n = v == null ? 0 : Array.getLength(v);
			out.writeInt(n);
			for (int i = 0; i < n; i++) {
				writeValue(out, c.getComponentType(), Array.get(v, i));
			}
		} else if (Collection.class.isAssignableFrom(c)) {
			Type element = elementType(type);
			Collection<?> list = (Collection<?>) v;
			out.writeInt(list == null ? 0 : list.size());
			if (list != null) {
				for (Object o : list) {
					writeValue(out, element, o);
				}
			}
		} else {
			throw new IllegalArgumentException("unsupported field type " + type);
		}
	}

	@SuppressWarnings("unchecked")
	private static Object readValue(DataInputStream in, Type type) throws Exception {
		Class<?> c = rawClass(type);
		if (c == int.class || c == Integer.class) {
			return in.readInt();
		} else if (c == long.class || c == Long.class) {
			return in.readLong();
		} else if (c == byte.class || c == Byte.class) {
			return in.readByte();
		} else if (c == short.class || c == Short.class) {
			return in.readShort();
		} else if (c == float.class || c == Float.class) {
			return in.readFloat();
		} else if (c == boolean.class || c == Boolean.class) {
			return in.readBoolean();
		} else if (c == String.class) {
			return in.readUTF();
		} else if (SerializableBean.class.isAssignableFrom(c)) {
			SerializableBean bean = (SerializableBean) create(c);
			bean.read(in);
			return bean;
		} else if (c.isArray()) {
			int n = readCount(in);
			Object array = Array.newInstance(c.getComponentType(), n);
			for (int i = 0; i < n; i++) {
				Array.set(array, i, readValue(in, c.getComponentType()));
			}
			return array;
		} else if (Collection.class.isAssignableFrom(c)) {
			Type element = elementType(type);
			int n = readCount(in);
			Collection<Object> list = (Collection<Object>) (c.isInterface() ? new ArrayList<Object>(n) : create(c));
			for (int i = 0; i < n; i++) {
				list.add(readValue(in, element));
			}
			return list;
		}
		throw new IllegalArgumentException("unsupported field type " + type);
	}

	private static int readCount(DataInputStream in) throws IOException {
		int n = in.readInt();
		if (n < 0) {
			throw new IOException("bad count " + n);
		}
		return n;
	}

	private static Class<?> rawClass(Type type) {
		if (type instanceof Class) {
			return (Class<?>) type;
		}
		if (type instanceof ParameterizedType) {
			return (Class<?>) ((ParameterizedType) type).getRawType();
		}
		throw new IllegalArgumentException("unsupported field type " + type);
	}

	private static Type elementType(Type type) {
		if (type instanceof ParameterizedType) {
			return ((ParameterizedType) type).getActualTypeArguments()[0];
		}
		throw new IllegalArgumentException("list without element type: " + type);
	}

	private static Object create(Class<?> c) throws Exception {
		Constructor<?> ctor = c.getDeclaredConstructor();
		ctor.setAccessible(true);
		return ctor.newInstance();
	}
}

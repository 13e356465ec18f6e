// Stand-in Spike server: the in-memory record store, seeded from the data file (spike-data.xml),
// with the bean helpers that copy same-named properties between the generated TO classes.
package net.fenvinex.stubs;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import net.fenvinex.spike.spikeclient.jaxws.ObjectFactory;

/**
 * Records are kept per entity (a TO class's simple name without "Simple" and without the
 * "PlusTO", "CreateRequestTO", "UpdateRequestTO", "SetRequestTO" or "TO" suffix) as instances of
 * {@code <Entity>TO}, keyed by the string form of their id. Callers synchronize on the store.
 */
public class Store {

	static final String PKG = "net.fenvinex.spike.spikeclient.jaxws.";
	private static final String[] SUFFIXES = {"PlusTO", "CreateRequestTO", "UpdateRequestTO", "SetRequestTO", "SummaryTO", "TO"};
	/** Entities whose key is not "id", "<entity>Id" or "<entity>PkId". */
	private static final Map<String, String> KEY_FIELDS = new HashMap<String, String>();
	static {
		KEY_FIELDS.put("Employee", "personId");
		KEY_FIELDS.put("BasicAccountSubsidy", "accountSubsidyId");
	}

	private static final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();
	private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<Class<?>, List<Field>>();

	final Map<String, Map<String, Object>> tables = new LinkedHashMap<String, Map<String, Object>>();
	final Map<String, Long> stamps = new HashMap<String, Long>();
	final Map<String, String> properties = new LinkedHashMap<String, String>();
	final Map<String, String> passwords = new LinkedHashMap<String, String>();
	/** Fixed lists of plain values or name/value pairs, by operation name (e.g. getGenders). */
	final Map<String, List<Object>> lists = new LinkedHashMap<String, List<Object>>();
	/** Id lists hanging off a record, by "Entity.field" and record key (e.g. Message.accountIds). */
	final Map<String, Map<String, List<Long>>> links = new HashMap<String, Map<String, List<Long>>>();
	/** Requests that only leave a trace (help-desk requests, e-mails sent, processing runs). */
	final List<String> journal = new ArrayList<String>();
	/** Entities whose records are kept under the key of another entity's record (e.g. EftBankAccount of EftCredential). */
	final Map<String, String> partOf = new HashMap<String, String>();
	private long clock = 1;
	private long generatedKeys = 0;

	// ---------------------------------------------------------------- class and field helpers

	static synchronized Class<?> toClass(String simpleName) {
		if (!classes.containsKey(simpleName)) {
			Class<?> c = null;
			try {
				c = Class.forName(PKG + simpleName);
			} catch (ClassNotFoundException e) {
				// not a generated class
			}
			classes.put(simpleName, c);
		}
		return classes.get(simpleName);
	}

	static boolean isTO(Class<?> c) {
		return c != null && c.getName().startsWith(PKG) && !c.isEnum() && !Throwable.class.isAssignableFrom(c);
	}

	static String entityOf(Class<?> c) {
		return entityOf(c.getSimpleName());
	}

	static String entityOf(String name) {
		if (name.startsWith("Simple") && name.length() > 6 && Character.isUpperCase(name.charAt(6))) {
			name = name.substring(6);
		}
		for (String suffix : SUFFIXES) {
			if (name.endsWith(suffix) && name.length() > suffix.length()) {
				return name.substring(0, name.length() - suffix.length());
			}
		}
		return name;
	}

	/** The class records of the entity are stored as: {@code <Entity>TO}, else Simple…TO or …SummaryTO; or null. */
	static Class<?> recordClass(String entity) {
		Class<?> c = toClass(entity + "TO");
		if (c == null) {
			c = toClass("Simple" + entity + "TO");
		}
		if (c == null) {
			c = toClass(entity + "SummaryTO");
		}
		return c;
	}

	/** Every generated class of the jaxws package, read from the folder or jar holding it. */
	static List<Class<?>> allClasses() {
		List<Class<?>> result = new ArrayList<Class<?>>();
		String folder = PKG.replace('.', '/');
		try {
			java.net.URL location = ObjectFactory.class.getProtectionDomain().getCodeSource().getLocation();
			java.io.File file = new java.io.File(location.toURI());
			List<String> names = new ArrayList<String>();
			if (file.isDirectory()) {
				String[] list = new java.io.File(file, folder).list();
				names.addAll(java.util.Arrays.asList(list == null ? new String[0] : list));
			} else {
				try (java.util.jar.JarFile jar = new java.util.jar.JarFile(file)) {
					for (java.util.jar.JarEntry entry : java.util.Collections.list(jar.entries())) {
						if (entry.getName().startsWith(folder) && entry.getName().indexOf('/', folder.length()) < 0) {
							names.add(entry.getName().substring(folder.length()));
						}
					}
				}
			}
			for (String name : names) {
				if (name.endsWith(".class") && !name.contains("$")) {
					Class<?> c = toClass(name.substring(0, name.length() - 6));
					if (isTO(c)) {
						result.add(c);
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot list the generated classes", e);
		}
		return result;
	}

	static synchronized List<Field> fields(Class<?> c) {
		List<Field> result = fieldCache.get(c);
		if (result == null) {
			result = new ArrayList<Field>();
			for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
				List<Field> own = new ArrayList<Field>();
				for (Field f : k.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						own.add(f);
					}
				}
				result.addAll(0, own);
			}
			fieldCache.put(c, result);
		}
		return result;
	}

	static Field field(Class<?> c, String name) {
		if (c == null || name == null) {
			return null;
		}
		for (Field f : fields(c)) {
			if (f.getName().equals(name)) {
				return f;
			}
		}
		return null;
	}

	static Object get(Object o, String name) {
		Field f = o == null ? null : field(o.getClass(), name);
		try {
			return f == null ? null : f.get(o);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	static void set(Object o, String name, Object value) {
		Field f = field(o.getClass(), name);
		if (f != null) {
			try {
				f.set(o, convertValue(value, f.getType()));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Element class of a List field, or null. */
	static Class<?> elementType(Field f) {
		if (List.class.isAssignableFrom(f.getType()) && f.getGenericType() instanceof ParameterizedType) {
			java.lang.reflect.Type t = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
			return t instanceof Class ? (Class<?>) t : null;
		}
		return null;
	}

	/** Long/String/Integer conversions between id forms; other values pass unchanged. */
	static Object convertValue(Object value, Class<?> type) {
		if (value == null || type.isInstance(value)) {
			return value;
		}
		if (type == String.class) {
			return String.valueOf(value);
		}
		if (type == Long.class || type == long.class) {
			return Long.valueOf(String.valueOf(value));
		}
		if (type == Integer.class || type == int.class) {
			return Integer.valueOf(String.valueOf(value));
		}
		if (type == Boolean.class || type == boolean.class) {
			return Boolean.valueOf(String.valueOf(value));
		}
		return value;
	}

	static Object newInstance(Class<?> c) {
		try {
			return c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Copies the same-named, same-typed properties; lists are copied into fresh lists. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static void copyProperties(Object from, Object to, boolean includeNulls) {
		for (Field target : fields(to.getClass())) {
			Field source = field(from.getClass(), target.getName());
			if (source == null) {
				continue;
			}
			try {
				Object value = source.get(from);
				if (value instanceof List) {
					if (!List.class.isAssignableFrom(target.getType())) {
						continue;
					}
					value = new ArrayList((List) value);
				} else if (value != null && !target.getType().isInstance(value)) {
					if (isTO(value.getClass()) || isTO(target.getType())) {
						continue;
					}
					value = convertValue(value, target.getType());
				}
				if (value != null || includeNulls) {
					target.set(to, value);
				}
			} catch (IllegalAccessException | RuntimeException e) {
				// a property that can't be carried over is left as it is
			}
		}
	}

	static <T> T copy(Object from, Class<T> type) {
		@SuppressWarnings("unchecked")
		T result = (T) newInstance(type);
		copyProperties(from, result, true);
		return result;
	}

	// ---------------------------------------------------------------- keys

	static String keyField(String entity) {
		if (KEY_FIELDS.containsKey(entity)) {
			return KEY_FIELDS.get(entity);
		}
		Class<?> c = recordClass(entity);
		if (c == null) {
			return null;
		}
		String lc = Character.toLowerCase(entity.charAt(0)) + entity.substring(1);
		for (String name : new String[] {"id", lc + "Id", lc + "PkId"}) {
			if (field(c, name) != null) {
				return name;
			}
		}
		return null;
	}

	static String key(Object id) {
		return id == null ? null : String.valueOf(id);
	}

	// ---------------------------------------------------------------- tables

	Map<String, Object> table(String entity) {
		Map<String, Object> t = tables.get(entity);
		if (t == null) {
			t = new LinkedHashMap<String, Object>();
			tables.put(entity, t);
		}
		return t;
	}

	Collection<Object> all(String entity) {
		return new ArrayList<Object>(table(entity).values());
	}

	Object find(String entity, Object id) {
		return id == null ? null : table(entity).get(key(id));
	}

	/** Stores the record; a missing id is given the next free one. Returns the key value. */
	Object put(String entity, Object record) {
		String keyField = keyField(entity);
		Object id = keyField == null ? null : get(record, keyField);
		if (keyField != null && id == null) {
			Field f = field(record.getClass(), keyField);
			id = convertValue(nextId(entity), f.getType());
			set(record, keyField, id);
		}
		table(entity).put(id == null ? "#" + (++generatedKeys) : key(id), record);
		touch(entity);
		return id;
	}

	/** Stores the record under the key of the owner's record (one-to-one parts). */
	void putAt(String entity, Object id, Object record, String owner) {
		partOf.put(entity, owner);
		putAt(entity, id, record);
	}

	void putAt(String entity, Object id, Object record) {
		table(entity).put(key(id), record);
		touch(entity);
	}

	Object remove(String entity, Object id) {
		Object removed = table(entity).remove(key(id));
		if (removed != null) {
			touch(entity);
		}
		return removed;
	}

	long nextId(String entity) {
		long max = 0;
		for (String k : table(entity).keySet()) {
			try {
				max = Math.max(max, Long.parseLong(k));
			} catch (NumberFormatException e) {
				// generated or non-numeric key
			}
		}
		return Math.max(max + 1, 100);
	}

	void touch(String entity) {
		stamps.put(entity, ++clock);
	}

	long stamp(String... entities) {
		long result = 1;
		for (String entity : entities) {
			Long s = stamps.get(entity);
			if (s != null) {
				result = Math.max(result, s);
			}
		}
		return result;
	}

	List<Long> links(String name, Object id) {
		Map<String, List<Long>> m = links.get(name);
		if (m == null) {
			m = new HashMap<String, List<Long>>();
			links.put(name, m);
		}
		List<Long> l = m.get(key(id));
		if (l == null) {
			l = new ArrayList<Long>();
			m.put(key(id), l);
		}
		return l;
	}

	// ---------------------------------------------------------------- data file

	/**
	 * Reads the data file: every element named after a TO class is one record; {@code property},
	 * {@code password}, {@code list} and {@code link} elements give the system properties, the
	 * logins, the fixed lists and the id lists. In the whole file "${name}" or "${name:default}" is
	 * replaced by the variable, system property or environment variable of that name, "${day:N}"
	 * by the date N days from today and "${week:N}" by the date N days from this week's Monday
	 * (yyyy-MM-dd), so the seeded bookings and attendances stay around the current week.
	 */
	void load(InputStream in, Map<String, String> variables) throws Exception {
		String text = substitute(new String(in.readAllBytes(), StandardCharsets.UTF_8), variables);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement();
		Unmarshaller unmarshaller = JAXBContext.newInstance(ObjectFactory.class).createUnmarshaller();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element)) {
				continue;
			}
			Element e = (Element) n;
			String name = e.getLocalName();
			if (name.equals("property")) {
				properties.put(e.getAttribute("name"), e.getAttribute("value"));
			} else if (name.equals("password")) {
				passwords.put(e.getAttribute("user"), e.getAttribute("password"));
			} else if (name.equals("link")) {
				List<Long> ids = links(e.getAttribute("name"), e.getAttribute("key"));
				for (String id : e.getAttribute("ids").split("[ ,]+")) {
					if (!id.isEmpty()) {
						ids.add(Long.valueOf(id));
					}
				}
			} else if (name.equals("list")) {
				List<Object> values = new ArrayList<Object>();
				for (Node v = e.getFirstChild(); v != null; v = v.getNextSibling()) {
					if (v instanceof Element) {
						Class<?> c = toClass(v.getLocalName());
						values.add(c == null ? v.getTextContent().trim() : unmarshaller.unmarshal(v, c).getValue());
					}
				}
				lists.put(e.getAttribute("operation"), values);
			} else {
				Class<?> c = toClass(name);
				if (c == null) {
					throw new IllegalArgumentException("unknown element in data file: " + name);
				}
				Object record = unmarshaller.unmarshal(e, c).getValue();
				String entity = entityOf(c);
				Object id = put(entity, record);
				if (id == null && e.hasAttribute("key")) {
					// a one-to-one part stored under the key of the record it belongs to
					table(entity).remove(lastKey(entity));
					putAt(entity, e.getAttribute("key"), record, e.getAttribute("of"));
				}
			}
		}
	}

	private String lastKey(String entity) {
		String last = null;
		for (String k : table(entity).keySet()) {
			last = k;
		}
		return last;
	}

	private static String substitute(String value, Map<String, String> variables) {
		Matcher m = Pattern.compile("\\$\\{([^}:]+)(?::([^}]*))?\\}").matcher(value);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String name = m.group(1);
			String v = variables.get(name);
			if ((name.equals("day") || name.equals("week")) && m.group(2) != null && m.group(2).trim().matches("[-+]?\\d+")) {
				LocalDate date = LocalDate.now();
				if (name.equals("week")) {
					date = date.with(DayOfWeek.MONDAY);
				}
				v = date.plusDays(Long.parseLong(m.group(2).trim())).toString();
			}
			if (v == null) {
				v = System.getProperty(name, System.getenv(name));
			}
			if (v == null) {
				v = m.group(2) == null ? "" : m.group(2);
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(v));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}

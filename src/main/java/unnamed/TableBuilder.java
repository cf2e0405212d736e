package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Конструктор таблицы имен: имена регистрируются вместе с индексами,
 * метод build() собирает из них таблицу.
 */
public final class TableBuilder {

    private final Map byName;
    private final Map byIndex;
    private final Set reserved;
    private int maxIndex;

    public TableBuilder(int size) {
        maxIndex = -1;
        byName = new HashMap(size * 3 / 2);
        byIndex = new HashMap(size * 3 / 2);
        reserved = new HashSet();
    }

    public void add(int index, String name, int role, int flags, byte slots, byte[] segments, boolean reservedIndex) {
        final MissingText token = new MissingText(index, name, role, flags, slots, segments);
        final Integer indexKey = index;
        
        if (index > maxIndex) {
            maxIndex = index;
        }

        // Если имя уже зарегистрировано, то это ошибка,
        // если только замена не разрешена и индекс не зарезервирован.
        MissingText oldByName = (MissingText) byName.get(name);
        if (oldByName != null) {
            if (reservedIndex && reserved.contains(indexKey)) {
                byIndex.remove(Integer.valueOf(oldByName.getIndex()));
            } else {
                throw new RuntimeException(Labels.decode((Object) "") + name + "");
            }
        }

        // Если такой же индекс уже используется, то это ошибка,
        // если только замена не разрешена и индекс не зарезервирован.
        MissingText oldByIndex = (MissingText) byIndex.get(indexKey);
        if (oldByIndex != null) {
            if (reservedIndex && reserved.contains(indexKey)) {
                byName.remove(oldByIndex.getName());
            } else {
                throw new RuntimeException(Phrases.decode("")
                    + index + Labels.decode((Object) ""));
            }
        }
        
        if (reservedIndex) {
            reserved.add(indexKey);
        }

        byIndex.put(indexKey, token);
        byName.put(name, token);
    }

    public NameTable build() {
        final MissingText[] list = new MissingText[byName.size()];
        byName.values().toArray(list);

        final MissingText[] byIndex = new MissingText[maxIndex + 1];
        for (int i = 0; i < list.length; i++) {
            final MissingText token = list[i];
            byIndex[token.getIndex()] = token;
        }

        return new NameTable(byIndex, byName);
    }
}

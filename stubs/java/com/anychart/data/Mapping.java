// Stand-in for AnyChart's Mapping: which entry field of a data Set each series field reads.
package com.anychart.data;

import com.anychart.chart.common.dataentry.DataEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Mapping {
    private static final Pattern PAIR = Pattern.compile("(\\w+)\\s*:\\s*['\"]?([\\w.]+)['\"]?");
    private final Set set;
    private final Map<String, String> fields = new HashMap<>();

    Mapping(Set set, String mapping) {
        this.set = set;
        Matcher m = PAIR.matcher(mapping);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
    }

    public List<DataEntry> getEntries() {
        return set.getEntries();
    }

    /** The entry field that series field name reads (the same name when unmapped). */
    public String field(String name) {
        String field = fields.get(name);
        return field != null ? field : name;
    }
}

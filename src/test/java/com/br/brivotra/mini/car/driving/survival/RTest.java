/*
 * Checks by reflection that each int id in R's nested classes packs package byte 0x7f, a type byte
 * unique to its class, and a distinct entry below the field count.
 */
package com.br.brivotra.mini.car.driving.survival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowThePackageTypeEntryLayout() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // A class with no fields gives no type byte, so it is skipped.
            if (fields.length == 0) {
                continue;
            }
            // The first field sets the class's expected type byte; 0x7f020003 gives type 0x02 and
            // entry 3.
            int typeByte = (fields[0].getInt(null) >>> 16) & 0xff;
            assertTrue(type.getSimpleName() + " shares type byte " + typeByte, typeBytes.add(typeByte));
            Set<Integer> entries = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, (id >>> 16) & 0xff);
                int entry = id & 0xffff;
                // With the repeat check, n distinct entries each below n must fill 0..n-1 exactly.
                assertTrue(name + " entry " + entry + " outside 0.." + (fields.length - 1), entry < fields.length);
                assertTrue(name + " repeats entry " + entry, entries.add(entry));
            }
        }
    }
}

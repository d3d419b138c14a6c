/*
 * Builds up the elements of a serial descriptor under one descriptor name. Each element's name,
 * descriptor, annotations and optional flag go into four lists at the same index, in registration
 * order, and a separate set of names catches duplicates.
 */
package serial;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementRegistry {
    public final String name;
    /**
     * Descriptor-level annotations start as the shared empty list, and the field can be replaced
     * later.
     */
    public List annotations;
    public final ArrayList elementNames = new ArrayList();
    public final HashSet elementNameSet = new HashSet();
    public final ArrayList elementDescriptors = new ArrayList();
    public final ArrayList elementAnnotations = new ArrayList();
    public final ArrayList elementOptionals = new ArrayList();

    public ElementRegistry(String name) {
        this.name = name;
        this.annotations = EmptyList.INSTANCE;
    }

    /**
     * Registers one element with empty annotations and marks it not optional.
     */
    public static void addElement(ElementRegistry elementRegistry, String elementName, SerialDescriptor serialDescriptor) {
        EmptyList annotations = EmptyList.INSTANCE;
        // A repeated name throws before any list is touched, so the four lists always stay the
        // same length and aligned by index.
        if (!elementRegistry.elementNameSet.add(elementName)) {
            throw new IllegalArgumentException(("Element with name '" + elementName + "' is already registered in " + elementRegistry.name).toString());
        }
        elementRegistry.elementNames.add(elementName);
        elementRegistry.elementDescriptors.add(serialDescriptor);
        elementRegistry.elementAnnotations.add(annotations);
        elementRegistry.elementOptionals.add(false);
    }
}

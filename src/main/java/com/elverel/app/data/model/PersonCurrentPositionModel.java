/*
 * ArrayList of PersonCurrentPositionModelItem whose Object-typed lookup and removal methods check
 * the argument's type first. A non-item gets false or -1 without a search, while an item goes to a
 * typed overload that calls the ArrayList method. size() and the remove-by-position helpers also
 * pass through named methods down to ArrayList.
 */
package com.elverel.app.data.model;

import java.util.ArrayList;

public final class PersonCurrentPositionModel extends ArrayList<PersonCurrentPositionModelItem> {
    public boolean contains(PersonCurrentPositionModelItem personCurrentPositionModelItem) {
        return super.contains((Object) personCurrentPositionModelItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof PersonCurrentPositionModelItem) {
            // The cast selects the typed overload; without it the call would resolve back to this
            // method and recurse endlessly.
            return contains((PersonCurrentPositionModelItem) obj);
        }
        return false;
    }

    public int getSize() {
        // This must call super.size(), because size() calls this method.
        return super.size();
    }

    public int indexOf(PersonCurrentPositionModelItem personCurrentPositionModelItem) {
        return super.indexOf((Object) personCurrentPositionModelItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof PersonCurrentPositionModelItem) {
            return indexOf((PersonCurrentPositionModelItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof PersonCurrentPositionModelItem) {
            return lastIndexOf((PersonCurrentPositionModelItem) obj);
        }
        return -1;
    }

    // Removes and returns the item at the given position.
    public final PersonCurrentPositionModelItem removeAtIndex(int index) {
        return removeAt(index);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof PersonCurrentPositionModelItem) {
            return remove((PersonCurrentPositionModelItem) obj);
        }
        return false;
    }

    public int lastIndexOf(PersonCurrentPositionModelItem personCurrentPositionModelItem) {
        return super.lastIndexOf((Object) personCurrentPositionModelItem);
    }

    public boolean remove(PersonCurrentPositionModelItem personCurrentPositionModelItem) {
        return super.remove((Object) personCurrentPositionModelItem);
    }

    public PersonCurrentPositionModelItem removeAt(int index) {
        // An int argument binds to ArrayList.remove(int), so this removes by position and throws
        // IndexOutOfBoundsException when index is negative or not below size().
        return remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}

/*
 * Holds one step's label, selection flag and image resource, with equality and hashing over all
 * three fields so equal models share a hash code.
 */
package app.ui.tags;

public final class StepModel {
    public String value;
    public boolean isSelected;
    public int resource;


    public StepModel(String value, boolean isSelected, int resource) {
        this.value = value;
        this.isSelected = isSelected;
        this.resource = resource;
    }

    @Override
    public int hashCode() {
        // value must be non-null here, though equals accepts null through areEqual. Changing any
        // public field after the model enters a hashed collection changes its hash.
        int result = this.value.hashCode();
        result = result * 31 + (this.isSelected ? 1 : 0);
        result = result * 31 + this.resource;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof StepModel) {
                StepModel other = (StepModel)obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value) && this.isSelected == other.isSelected && this.resource == other.resource) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public String toString() {
        return "StepModel(value=" + this.value + ", isSelected=" + this.isSelected + ", resource=" + this.resource + ')';
    }

}

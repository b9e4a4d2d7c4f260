/*
 * Keeps a goal row as an array of SolverVariable objects ordered by for__3, where each variable
 * carries a nine-slot float vector, char__2, as its coefficient. One shared RowCursor is pointed
 * at a variable at a time and does the vector work: adding scaled vectors, comparing from slot 8
 * downward, and testing for zero. initFromRow folds another row's entries into the goal, adding
 * variables that gain a vector and dropping those that cancel to zero, then removes that row's key
 * variable. pickPivotCandidate picks the smallest negative vector. Every method repoints the
 * cursor before using it, so its previous target does not matter.
 */
package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.solver.SolverVariable;

import java.util.Arrays;
import java.util.Comparator;

public class g6_2 extends BaseRow {
    public static final boolean DEBUG = false;
    /**
     * The first count entries stay in ascending for__3 order; slots beyond count hold stale
     * references.
     */
    public SolverVariable[] variables;
    /**
     * A scratch buffer used only while re-sorting in addVariable.
     */
    public SolverVariable[] sortedVariables;
    /**
     * The starting array size; both arrays grow when count would pass it.
     */
    public int capacity = 128;
    public static final int NOT_FOUND = -1;
    public static final float EPSILON = 0.0001f;
    public int count;
    public RowCursor cursor;
    public b6 system;

    /**
     * There is no membership check here; callers use the do__3 flag so that a variable is not
     * added twice.
     */
    private final void addVariable(SolverVariable solverVariable) {
        // For example, adding a 129th variable doubles variables from 128 to 256, and
        // sortedVariables grows in the same step.
        if ((this.count + 1) > this.variables.length) {
            this.variables = Arrays.copyOf(this.variables, this.variables.length * 2);
            this.sortedVariables = Arrays.copyOf(this.variables, this.variables.length * 2);
        }
        this.variables[this.count] = solverVariable;
        this.count++;
        // The array was sorted before this append, so only the new last element can be out of
        // place. Values 2, 5 plus a new 3 give [2,5,3], which is sorted back to [2,3,5].
        if (this.count > 1 && this.variables[this.count - 2].for__3 > solverVariable.for__3) {
            int i = 0;
            for (int i2 = 0; i2 < this.count; i2++) {
                this.sortedVariables[i2] = this.variables[i2];
            }
            Arrays.sort(this.sortedVariables, 0, this.count, new Comparator<SolverVariable>() {
                @Override
                public int compare(SolverVariable solverVariable1, SolverVariable solverVariable2) {
                    return solverVariable1.for__3 - solverVariable2.for__3;
                }
            });
            while (i < this.count) {
                this.variables[i] = this.sortedVariables[i];
                i++;
            }
        }
        // The do__3 flag records membership, and updateFromRow reads it to choose between adding
        // vectors and starting a fresh one.
        solverVariable.do__3 = true;
        solverVariable.do__4(this);
    }

    /**
     * A linear search; later entries shift left, so the order survives. An absent variable is a
     * no-op, and the vector is not cleared.
     */
    private final void removeVariable(SolverVariable solverVariable) {
        for (int i = 0; i < this.count; i++) {
            if (this.variables[i] == solverVariable) {
                for (int i2 = i; i2 < this.count - 1; i2++) {
                    this.variables[i2] = this.variables[i2 + 1];
                }
                this.count--;
                solverVariable.do__3 = false;
                return;
            }
        }
    }


    public g6_2(b6 linearSystem) {
        super(linearSystem);
        this.variables = new SolverVariable[this.capacity];
        this.sortedVariables = new SolverVariable[this.capacity];
        this.count = 0;
        this.cursor = new RowCursor(this);
        this.system = linearSystem;
    }

    /**
     * Lets the cursor take a variable out of the row it belongs to.
     */
    public static void removeFromOwner(g6_2 goalRow, SolverVariable variable) {
        goalRow.removeVariable(variable);
    }


    public class RowCursor implements Comparable {
        public SolverVariable currentVariable;
        public g6_2 owner;

        public RowCursor(g6_2 goalRow) {
            this.owner = goalRow;
        }

        public void setVariable(SolverVariable solverVariable) {
            this.currentVariable = solverVariable;
        }

        // Returns true when the current variable was not yet in the goal and has to be added.
        public boolean updateFromRow(SolverVariable solverVariable, float f) {
            // For a member, f times the other vector is added slot by slot, with values under 1e-4
            // snapped to zero. With 0.5 + 0.25 × -2 = 0 in every slot, the variable leaves the
            // row. A non-member's vector is overwritten, not accumulated.
            boolean allZero = true;
            if (this.currentVariable.do__3) {
                for (int i = 0; i < 9; i++) {
                    this.currentVariable.char__2[i] = this.currentVariable.char__2[i] + (solverVariable.char__2[i] * f);
                    if (Math.abs(this.currentVariable.char__2[i]) < 1.0E-4f) {
                        this.currentVariable.char__2[i] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    removeFromOwner(g6_2.this, this.currentVariable);
                }
                return false;
            }
            for (int i2 = 0; i2 < 9; i2++) {
                if (solverVariable.char__2[i2] != 0.0f) {
                    float f2 = solverVariable.char__2[i2] * f;
                    if (Math.abs(f2) < 1.0E-4f) {
                        f2 = 0.0f;
                    }
                    this.currentVariable.char__2[i2] = f2;
                } else {
                    this.currentVariable.char__2[i2] = 0.0f;
                }
            }
            return true;
        }

        /**
         * The sign of the highest nonzero slot decides. For example, slot 8 = 0 and slot 7 = -1
         * gives true, and an all-zero vector gives false.
         */
        public final boolean isNegative() {
            for (int i = 8; i >= 0; i--) {
                float f = this.currentVariable.char__2[i];
                if (f > 0.0f) {
                    return false;
                }
                if (f < 0.0f) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Lexicographic from slot 8 downward. For example, 2 against 3 in the first differing slot
         * gives true, and equal vectors give false.
         */
        public final boolean isSmallerThan(SolverVariable solverVariable) {
            for (int i = 8; i >= 0; i--) {
                float f = solverVariable.char__2[i];
                float f2 = this.currentVariable.char__2[i];
                if (f2 == f) {
                    continue;
                } else {
                    if (f2 < f) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }

        public final boolean isEmptyRow() {
            for (int i = 0; i < 9; i++) {
                if (this.currentVariable.char__2[i] != 0.0f) {
                    return false;
                }
            }
            return true;
        }

        public void clearRow() {
            Arrays.fill(this.currentVariable.char__2, 0.0f);
        }

        /**
         * Same snapping as updateFromRow with f = 1, but without the membership check or removal.
         */
        public void addRowVariable(SolverVariable solverVariable) {
            for (int i = 0; i < 9; i++) {
                this.currentVariable.char__2[i] = this.currentVariable.char__2[i] + solverVariable.char__2[i];
                if (Math.abs(this.currentVariable.char__2[i]) < 1.0E-4f) {
                    this.currentVariable.char__2[i] = 0.0f;
                }
            }
        }

        @Override
        public int compareTo(Object obj) {
            // Orders by for__3; obj must be a SolverVariable, or the cast throws.
            return this.currentVariable.for__3 - ((SolverVariable) obj).for__3;
        }

        @Override
        public String toString() {
            String str = "[ ";
            if (this.currentVariable != null) {
                for (int i = 0; i < 9; i++) {
                    str = str + this.currentVariable.char__2[i] + " ";
                }
            }
            return str + "] " + this.currentVariable;
        }
    }

    @Override
    public void clear() {
        // Only count and the constant reset; dropped variables keep their vectors and do__3 flags.
        this.count = 0;
        this.constantValue = 0.0f;
    }

    @Override
    public boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public String toString() {
        String str = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.count; i++) {
            SolverVariable solverVariable = this.variables[i];
            this.cursor.setVariable(solverVariable);
            str = str + this.cursor + " ";
        }
        return str;
    }

    /**
     * zArr, indexed by for__3, marks variables to skip. The first pick must be negative, and a
     * later one must compare smaller than a negative vector, so the result is always negative or
     * null.
     */
    @Override
    public SolverVariable pickPivotCandidate(SystemHandle systemHandle, boolean[] zArr) {
        int i = -1;
        for (int i2 = 0; i2 < this.count; i2++) {
            SolverVariable solverVariable = this.variables[i2];
            if (!zArr[solverVariable.for__3]) {
                this.cursor.setVariable(solverVariable);
                if (i == -1) {
                    if (this.cursor.isNegative()) {
                        i = i2;
                    }
                } else if (this.cursor.isSmallerThan(this.variables[i])) {
                    i = i2;
                }
            }
        }
        if (i == -1) {
            return null;
        }
        return this.variables[i];
    }

    @Override
    public void initFromVariable(SolverVariable variable) {
        this.cursor.setVariable(variable);
        this.cursor.clearRow();
        // new__2 must index one of slots 0 to 8; the variable starts with a unit vector in that
        // slot.
        variable.char__2[variable.new__2] = 1.0f;
        addVariable(variable);
    }

    @Override
    public void initFromRow(SystemHandle systemHandle, BaseRow baseRow, boolean z) {
        SolverVariable solverVariable = baseRow.keyVariable;
        // A row without a key variable leaves the goal unchanged.
        if (solverVariable == null) {
            return;
        }
        BaseRow.VariableList vars = baseRow.entries;
        int i = vars.size();
        for (int i2 = 0; i2 < i; i2++) {
            SolverVariable var = vars.getVariable(i2);
            float f = vars.getValue(i2);
            this.cursor.setVariable(var);
            if (this.cursor.updateFromRow(solverVariable, f)) {
                addVariable(var);
            }
            // The constant gains the other row's constant times each weight. For example, constant
            // 2 with weights 1 and -3 adds 2 - 6 = -4.
            this.constantValue += baseRow.constantValue * f;
        }
        // The key variable has just been substituted out, so it is dropped; if it is absent,
        // nothing happens.
        removeVariable(solverVariable);
    }
}

package dex.remap;

import code.Instruction;
import code.InstructionList;
import code.InstructionArray;

/**
 * Instances of this class look at the registers being referenced by
 * an instruction and return a remapped instruction.
 */
public abstract class RegisterRemapper {
    /**
     * Maps each instruction in this list.
     */
    public final InstructionList map(InstructionList insns) {
        // The result keeps the input size, and slot i holds the mapping of instruction i.
        int sz = insns.size();
        InstructionList result = new InstructionList(sz);

        for (int i = 0; i < sz; i++) {
            Instruction insn = insns.get(i);
            result.set(i, map(insn));
        }

        result.setImmutable();
        // An unchanged result gives back the input itself, so comparing references shows whether
        // anything changed.
        return result.equals(insns) ? insns : result;
    }

    /**
     * Maps each instruction in this list.
     */
    public final InstructionArray map(InstructionArray insns) {
        int maxSz = insns.getMaxSize();
        InstructionArray result =
                new InstructionArray(getNewRegisterCount());

        // Empty slots are skipped, and the result is sized for the new register count.
        for (int i = 0; i < maxSz; i++) {
            Instruction insn = insns.get(i);
            if (insn != null) {
                result.put(map(insn));
            }
        }
        result.setImmutable();
        return result.equals(insns) ? insns : result;
    }

    /**
     * Maps an instruction to a different instruction.
     */
    public abstract Instruction map(Instruction insn);

    /**
     * Gets the number of registers required by instructions returned from
     * {@link #map}.
     */
    public abstract int getNewRegisterCount();
}

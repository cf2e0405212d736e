/*
 * Read-only view of a defined name: its text, two flags and its token list.
 */
package unnamed;

/** Defined name of a workbook (name, flags and definition tokens), adapted by {@link ItemAdapter}. */
public interface MemberInfo {
    String getName();

    boolean isStatic();

    boolean isAbstract();

    Instruction[] getParameters();
}

// Stand-in for FML's TickEvent.
package cpw.mods.fml.common.gameevent;

public class TickEvent extends cpw.mods.fml.common.eventhandler.Event {
    public enum Phase { START, END }
    public final Phase phase;
    /**
     * Keeps only the phase; FML's tick events also carry a type and side.
     */
    public TickEvent(Phase phase) { this.phase = phase; }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(phase); }
    }
}

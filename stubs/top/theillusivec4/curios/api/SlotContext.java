// Stand-in for SlotContext (not the real library): skeleton.
package top.theillusivec4.curios.api;

public class SlotContext {

}

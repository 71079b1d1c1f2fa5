// Stand-in for SlotTypeMessage (not the real library): skeleton.
package top.theillusivec4.curios.api;

public class SlotTypeMessage {

}

// Stand-in for Minecraft's BlockStateProperties (not the real game): the shared state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final BooleanProperty f_61366_ = BooleanProperty.m_61465_("up");
	public static final BooleanProperty f_61367_ = BooleanProperty.m_61465_("down");
	public static final BooleanProperty f_61368_ = BooleanProperty.m_61465_("north");
	public static final BooleanProperty f_61369_ = BooleanProperty.m_61465_("east");
	public static final BooleanProperty f_61370_ = BooleanProperty.m_61465_("south");
	public static final BooleanProperty f_61371_ = BooleanProperty.m_61465_("west");
	public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
	public static final BooleanProperty f_61434_ = BooleanProperty.m_61465_("falling");
	public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15);
	public static final IntegerProperty f_61423_ = IntegerProperty.m_61631_("level", 1, 8);
}

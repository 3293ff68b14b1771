/*
 * Pairs a block id with a Location. The id lives only in this object until place writes it, while
 * metadata is always read and written straight through World at the current location. moveTo
 * depends on remove, setLocation and place running in that order.
 */
package unnamed;

public class Block{
	
	private int blockId;
	private Location location;
	
	public Block(int id, Location loc){
		blockId = id;
		location = loc;
	}
	
	public int getId(){
		return blockId;
	}
	
	public void setId(int n){
		blockId = n;
	}
	
	public int getMetadata(){
		return World.getBlockMetadata(location);
	}
	
	public void setMetadata(int m){
		World.setBlockMetadata(location, m);
	}
	
	public Location getLocation(){
		return location;
	}
	
	public void setLocation(Location l){
		location = l;
	}
	
	public void place(){
		// Writes the stored id with the metadata already in the world here, so after moveTo the
		// block takes the new spot's metadata, not the old one's.
		World.setBlock(location, blockId, getMetadata());
	}
	
	public void remove(){
		// Clears the cell to id 0 only when it still holds this block's id, so an overwritten
		// block is left alone.
		if(World.getBlockId(location) == blockId){
			World.setBlock(location, 0);
		}
	}
	
	public void moveTo(Location l){
		remove();
		setLocation(l);
		place();
	}
	
	public boolean isPlaceable(){
		// Ids 1 through 85 count; 0 and negative ids do not.
		if(blockId > 0 && blockId <= 85){
			return true;
		}
		return false;
	}
	
	public BlockTypeEnum getEnum(){
		for(BlockTypeEnum b : BlockTypeEnum.values()){
			if(b.getId() == blockId){
				return b;
			}
		}
		// Null when no enum constant has this id.
		return null;
	}
	
	public boolean isAttachedToActiveRedstone(){
		// Checks all 27 cells of the 3x3x3 cube around and including this block and stops at the
		// first source found: a lit torch, wire with metadata above 0, a lever or button with
		// metadata exactly 8, or a plate with metadata 1.
		for(int x=-1; x<=1; x++){
			for(int y=-1; y<=1; y++){
				for(int z=-1; z<=1; z++){
					Block b = World.getBlock(new Location(location.getX()+x, location.getY()+y, location.getZ()+z));
					if(b.getId() == BlockTypeEnum.REDSTONE_TORCH_ON.getId()
							|| (b.getId() == BlockTypeEnum.REDSTONE_WIRE.getId() && b.getMetadata() > 0)
							|| (b.getId() == BlockTypeEnum.LEVER.getId() && b.getMetadata() == 8)
							|| (b.getId() == BlockTypeEnum.STONE_BUTTON.getId() && b.getMetadata() == 8)
							|| (b.getId() == BlockTypeEnum.WOOD_PLATE.getId() && b.getMetadata() == 1)
							|| (b.getId() == BlockTypeEnum.STONE_PLATE.getId() && b.getMetadata() == 1)){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public boolean isAttachedToActiveRedstoneDirectly(){
		// Coordinates are truncated to int, so 3.9 becomes 3.
		return Server.getInstance().e.m((int)location.getX(), (int)location.getY(), (int)location.getZ());
	}
	
	public boolean isAttachedToActiveRedstoneIndirectly(){
		return Server.getInstance().e.n((int)location.getX(), (int)location.getY(), (int)location.getZ());
	}
}

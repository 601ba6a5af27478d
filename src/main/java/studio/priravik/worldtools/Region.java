/*
 * Names a box tied to a world by adding a name and a world to Bukkit's BoundingBox. Every
 * constructor and setter requires a non-null name, while the world may be null. contains checks
 * the world and the bounds together, and containsIgnoreWorld checks only the bounds. clone copies
 * the name, the world and both corners.
 */
package studio.priravik.worldtools;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.BoundingBox;

public class Region extends BoundingBox {

    private String name;

    private World world;

    public Region(String name, World world){
        super();
        if(name == null) throw new NullPointerException();
        setName(name);
        setWorld(world);
    }
    public Region(String name, World world, double x1, double y1, double z1, double x2, double y2, double z2){
        super(x1, y1, z1, x2, y2, z2);
        if(name == null) throw new NullPointerException();
        setName(name);
        setWorld(world);
    }

    /**
     * A location with no world is never inside. When this region's world is null, no location is
     * inside, because equals fails.
     */
    public boolean contains(Location loc){
        if(loc == null) throw new NullPointerException();

        if(loc.getWorld() == null){
            return false;
        }

        return loc.getWorld().equals(world) && contains(loc.getX(), loc.getY(), loc.getZ());
    }

    public boolean containsIgnoreWorld(Location loc){
        if(loc == null) throw new NullPointerException();
        boolean containsX, containsY, containsZ;
        // Both ends are inclusive: for a box from 0 to 10, x = 10 counts as inside.
        containsX = getMinX() <= loc.getX() && loc.getX() <= getMaxX();
        containsY = getMinY() <= loc.getY() && loc.getY() <= getMaxY();
        containsZ = getMinZ() <= loc.getZ() && loc.getZ() <= getMaxZ();
        return containsX && containsY && containsZ;
    }

    public String getName(){
        return name;
    }
    public World getWorld(){
        return world;
    }

    public void setName(String name){
        if(name == null) throw new NullPointerException();
        this.name = name;
    }
    public void setWorld(World world){
        this.world = world;
    }

    @Override
    public Region clone(){
        return new Region(name, world, getMinX(), getMinY(), getMinZ(), getMaxX(), getMaxY(), getMaxZ());
    }

}

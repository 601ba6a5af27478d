/*
 * Maps a fixed set of Minecraft block states to integer ids and back. Each constant builds its
 * BlockData through Bukkit when the enum is loaded. The typed constructors set the half, facing,
 * vine faces or leaf distance on that data before storing it. A static block then numbers the
 * constants in declaration order; fromId reads that numbering and getId reports it. fromMaterial
 * looks a constant up by material, and is tests membership in a list.
 */
package studio.priravik.worldtools;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Bisected;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.MultipleFacing;
import org.bukkit.block.data.type.Cocoa;
import org.bukkit.block.data.type.Leaves;

public enum Element {

    AIR(Bukkit.createBlockData(Material.AIR)),
    CAVE_AIR(Bukkit.createBlockData(Material.CAVE_AIR)),
    GLASS(Bukkit.createBlockData(Material.GLASS)),

    DIRT(Bukkit.createBlockData(Material.DIRT)),
    GRASS_BLOCK(Bukkit.createBlockData(Material.GRASS_BLOCK)),
    COARSE_DIRT(Bukkit.createBlockData(Material.COARSE_DIRT)),

    SAND(Bukkit.createBlockData(Material.SAND)),
    RED_SAND(Bukkit.createBlockData(Material.RED_SAND)),

    GRAY_CONCRETE_POWDER(Bukkit.createBlockData(Material.GRAY_CONCRETE_POWDER)),
    LIGHT_GRAY_CONCRETE_POWDER(Bukkit.createBlockData(Material.LIGHT_GRAY_CONCRETE_POWDER)),

    FARMLAND(Bukkit.createBlockData(Material.FARMLAND)),
    CLAY(Bukkit.createBlockData(Material.CLAY)),

    WATER(Bukkit.createBlockData(Material.WATER)),
    LAVA(Bukkit.createBlockData(Material.LAVA)),

    DIAMOND_ORE(Bukkit.createBlockData(Material.DIAMOND_ORE)),
    GOLD_ORE(Bukkit.createBlockData(Material.GOLD_ORE)),
    COAL_ORE(Bukkit.createBlockData(Material.COAL_ORE)),
    IRON_ORE(Bukkit.createBlockData(Material.IRON_ORE)),
    LAPIS_ORE(Bukkit.createBlockData(Material.LAPIS_ORE)),
    EMERALD_ORE(Bukkit.createBlockData(Material.EMERALD_ORE)),
    REDSTONE_ORE(Bukkit.createBlockData(Material.REDSTONE_ORE)),

    GRANITE(Bukkit.createBlockData(Material.GRANITE)),
    GRAVEL(Bukkit.createBlockData(Material.GRAVEL)),
    STONE(Bukkit.createBlockData(Material.STONE)),
    DIORITE(Bukkit.createBlockData(Material.DIORITE)),
    ANDESITE(Bukkit.createBlockData(Material.ANDESITE)),

    BEDROCK(Bukkit.createBlockData(Material.BEDROCK)),

    SANDSTONE(Bukkit.createBlockData(Material.SANDSTONE)),
    SMOOTH_SANDSTONE(Bukkit.createBlockData(Material.SMOOTH_SANDSTONE)),
    RED_SANDSTONE(Bukkit.createBlockData(Material.RED_SANDSTONE)),
    SMOOTH_RED_SANDSTONE(Bukkit.createBlockData(Material.SMOOTH_RED_SANDSTONE)),

    OAK_SAPLING(Bukkit.createBlockData(Material.OAK_SAPLING)),
    BIRCH_SAPLING(Bukkit.createBlockData(Material.BIRCH_SAPLING)),
    SPRUCE_SAPLING(Bukkit.createBlockData(Material.SPRUCE_SAPLING)),
    DARK_OAK_SAPLING(Bukkit.createBlockData(Material.DARK_OAK_SAPLING)),
    JUNGLE_SAPLING(Bukkit.createBlockData(Material.JUNGLE_SAPLING)),
    ACACIA_SAPLING(Bukkit.createBlockData(Material.ACACIA_SAPLING)),

    KELP(Bukkit.createBlockData(Material.KELP)),
    KELP_PLANT(Bukkit.createBlockData(Material.KELP_PLANT)),
    SEAGRASS(Bukkit.createBlockData(Material.SEAGRASS)),
    SEA_PICKLE(Bukkit.createBlockData(Material.SEA_PICKLE)),
    BAMBOO(Bukkit.createBlockData(Material.BAMBOO)),

    TUBE_CORAL_FAN(Bukkit.createBlockData(Material.TUBE_CORAL_FAN)),
    TUBE_CORAL(Bukkit.createBlockData(Material.TUBE_CORAL)),
    TUBE_CORAL_BLOCK(Bukkit.createBlockData(Material.TUBE_CORAL_BLOCK)),

    BRAIN_CORAL(Bukkit.createBlockData(Material.BRAIN_CORAL)),
    FIRE_CORAL(Bukkit.createBlockData(Material.FIRE_CORAL)),
    BUBBLE_CORAL(Bukkit.createBlockData(Material.BUBBLE_CORAL)),

    GRASS(Bukkit.createBlockData(Material.GRASS)),
    /**
     * Casting to Bisected selects the two-argument Bisected constructor, so each half of a
     * two-block plant is its own constant with its own id.
     */
    TALL_GRASS_BOTTOM((Bisected)Bukkit.createBlockData(Material.TALL_GRASS), Bisected.Half.BOTTOM),
    TALL_GRASS_TOP((Bisected)Bukkit.createBlockData(Material.TALL_GRASS), Bisected.Half.TOP),
    FERN(Bukkit.createBlockData(Material.FERN)),
    TALL_FERN_BOTTOM((Bisected)Bukkit.createBlockData(Material.LARGE_FERN), Bisected.Half.BOTTOM),
    TALL_FERN_TOP((Bisected)Bukkit.createBlockData(Material.LARGE_FERN), Bisected.Half.TOP),
    DEAD_BUSH(Bukkit.createBlockData(Material.DEAD_BUSH)),
    LILY_PAD(Bukkit.createBlockData(Material.LILY_PAD)),

    RED_MUSHROOM(Bukkit.createBlockData(Material.RED_MUSHROOM)),
    BROWN_MUSHROOM(Bukkit.createBlockData(Material.BROWN_MUSHROOM)),

    SUGAR_CANE(Bukkit.createBlockData(Material.SUGAR_CANE)),

    FLOWER_ALLIUM(Bukkit.createBlockData(Material.ALLIUM)),
    FLOWER_AZURE_BLUET(Bukkit.createBlockData(Material.AZURE_BLUET)),
    FLOWER_BLUE_ORCHID(Bukkit.createBlockData(Material.BLUE_ORCHID)),
    FLOWER_CORNFLOWER(Bukkit.createBlockData(Material.CORNFLOWER)),
    FLOWER_DANDELION(Bukkit.createBlockData(Material.DANDELION)),
    FLOWER_LILAC_BOTTOM((Bisected)Bukkit.createBlockData(Material.LILAC), Bisected.Half.BOTTOM),
    FLOWER_LILAC_TOP((Bisected)Bukkit.createBlockData(Material.LILAC), Bisected.Half.TOP),
    FLOWER_LILY_OF_THE_VALLEY(Bukkit.createBlockData(Material.LILY_OF_THE_VALLEY)),
    FLOWER_OXEYE_DAISY(Bukkit.createBlockData(Material.OXEYE_DAISY)),
    FLOWER_PEONY_BOTTOM((Bisected)Bukkit.createBlockData(Material.PEONY), Bisected.Half.BOTTOM),
    FLOWER_PEONY_TOP((Bisected)Bukkit.createBlockData(Material.PEONY), Bisected.Half.TOP),
    FLOWER_POPPY(Bukkit.createBlockData(Material.POPPY)),
    FLOWER_ROSE_BUSH_BOTTOM((Bisected)Bukkit.createBlockData(Material.ROSE_BUSH), Bisected.Half.BOTTOM),
    FLOWER_ROSE_BUSH_TOP((Bisected)Bukkit.createBlockData(Material.ROSE_BUSH), Bisected.Half.TOP),
    FLOWER_SUNFLOWER_BOTTOM((Bisected)Bukkit.createBlockData(Material.SUNFLOWER), Bisected.Half.BOTTOM),
    FLOWER_SUNFLOWER_TOP((Bisected)Bukkit.createBlockData(Material.SUNFLOWER), Bisected.Half.TOP),
    FLOWER_PINK_TULIP(Bukkit.createBlockData(Material.PINK_TULIP)),
    FLOWER_ORANGE_TULIP(Bukkit.createBlockData(Material.ORANGE_TULIP)),
    FLOWER_WHITE_TULIP(Bukkit.createBlockData(Material.WHITE_TULIP)),
    FLOWER_RED_TULIP(Bukkit.createBlockData(Material.RED_TULIP)),

    CACTUS(Bukkit.createBlockData(Material.CACTUS)),

    /**
     * The Leaves cast selects the constructor that stores distance 1 on the data instead of the
     * plain BlockData constructor.
     */
    OAK_LEAVES((Leaves)Bukkit.createBlockData(Material.OAK_LEAVES), 1),
    JUNGLE_LEAVES((Leaves)Bukkit.createBlockData(Material.JUNGLE_LEAVES), 1),
    DARK_OAK_LEAVES((Leaves)Bukkit.createBlockData(Material.DARK_OAK_LEAVES), 1),

    /**
     * One constant per facing; the Cocoa cast picks the constructor that sets the facing on the
     * freshly created data.
     */
    COCOA_EAST((Cocoa)Bukkit.createBlockData(Material.COCOA), BlockFace.EAST),
    COCOA_WEST((Cocoa)Bukkit.createBlockData(Material.COCOA), BlockFace.WEST),
    COCOA_NORTH((Cocoa)Bukkit.createBlockData(Material.COCOA), BlockFace.NORTH),
    COCOA_SOUTH((Cocoa)Bukkit.createBlockData(Material.COCOA), BlockFace.SOUTH),

    /**
     * Each vine constant turns on only the face listed in its array; faces not listed keep
     * whatever createBlockData gave them.
     */
    VINE_NORTH((MultipleFacing)Bukkit.createBlockData(Material.VINE), new BlockFace[]{
        BlockFace.NORTH
    }),
    VINE_SOUTH((MultipleFacing)Bukkit.createBlockData(Material.VINE), new BlockFace[]{
        BlockFace.SOUTH
    }),
    VINE_EAST((MultipleFacing)Bukkit.createBlockData(Material.VINE), new BlockFace[]{
        BlockFace.EAST
    }),
    VINE_WEST((MultipleFacing)Bukkit.createBlockData(Material.VINE), new BlockFace[]{
        BlockFace.WEST
    }),

    OAK_LOG_Y(Bukkit.createBlockData(Material.OAK_LOG)),
    /**
     * Built from a data string rather than a Material, so Bukkit parses it; the material it yields
     * is what fromMaterial matches against.
     */
    OAK_BARK(Bukkit.createBlockData("minecraft:oak_wood")),

    JUNGLE_LOG_Y(Bukkit.createBlockData(Material.JUNGLE_LOG)),
    JUNGLE_BARK(Bukkit.createBlockData("minecraft:jungle_wood"))
    ;

    /**
     * Block state for this constant, built once during class loading and handed out by getData.
     */
    private BlockData data;
    /**
     * Position in declaration order, assigned by the static block below; it reads 0 while the
     * constructors are still running.
     */
    private int id;

    /**
     * Sets the half on the data passed in and keeps that same object; each typed constructor below
     * follows this mutate-then-store pattern.
     */
    Element(Bisected bisected, Bisected.Half half){
        bisected.setHalf(half);
        data = bisected;
    }
    Element(Cocoa cocoa, BlockFace blockFace){
        cocoa.setFacing(blockFace);
        data = cocoa;
    }
    /**
     * Turns on every listed face; an empty array leaves the vine data as created.
     */
    Element(MultipleFacing multipleFacing, BlockFace[] blockFace){
        for(int i = 0; i < blockFace.length; i++){
            multipleFacing.setFace(blockFace[i], true);
        }
        data = multipleFacing;
    }
    Element(Leaves leaves, int distance){
        leaves.setDistance(distance);
        data = leaves;
    }
    Element(BlockData blockData){
        data = blockData;
    }

    /**
     * After the static block runs, the index of each entry equals its id, so valuesFromIds[i].id
     * == i.
     */
    private static Element[] valuesFromIds;

    static {
        // All enum constants exist before this static block runs. Ids follow declaration order:
        // AIR is 0, CAVE_AIR 1, GLASS 2. Inserting or reordering constants shifts the id of every
        // later one.
        valuesFromIds = Element.class.getEnumConstants();

        for(int i = 0; i < valuesFromIds.length; i++){
            valuesFromIds[i].id = i;
        }
    }

    /**
     * @param id the element id
     * @return returns null if it can't find element
     */
    public static Element fromId(int id){
        // Rejects negative ids and ids at or past the constant count: fromId(-1) and
        // fromId(values().length) give null, while fromId(2) gives GLASS.
        if(id < 0 || valuesFromIds.length <= id){
            return null;
        }

        return valuesFromIds[id];
    }

    public int getId(){
        return id;
    }

    /**
     * Returns the stored instance itself, so any change a caller makes to it alters this
     * constant's data for every later caller.
     */
    public BlockData getData(){
        return data;
    }

    /**
     * Scans in declaration order and returns the first constant whose data has the material, so
     * shared materials resolve to the earliest one: TALL_GRASS gives TALL_GRASS_BOTTOM, COCOA
     * gives COCOA_EAST and VINE gives VINE_NORTH. A material with no constant gives null, and a
     * null material throws.
     */
    public static Element fromMaterial(Material material){
        if(material == null) throw new NullPointerException();

        for(Element element : Element.values()){
            if(element.getData().getMaterial().equals(material)){
                return element;
            }
        }

        return null;
    }

    /**
     * True when this constant is among the arguments. An empty argument list gives false, a null
     * entry never matches, and a null array throws.
     */
    public boolean is(Element... elements){
        if(elements == null) throw new NullPointerException();

        for(Element element : elements){
            if(this.equals(element)) return true;
        }

        return false;
    }

}

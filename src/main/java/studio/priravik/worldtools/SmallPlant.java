/*
 * Builds a small block schematic for each listed plant, picked by enum constant. Each constant is
 * paired with a SchematicType. getSchematic first uses that type to choose the schematic's size
 * and the set of ground blocks it may stand on, using the private static set builders. It then
 * writes the plant's own blocks into the schematic. Callers get a new Schematic on every call.
 */
package studio.priravik.worldtools;

import java.util.HashSet;
import java.util.Set;

import studio.priravik.schematic.Schematic;

/**
 * A list of small to medium plants that can be constructed.
 *
 */
public enum SmallPlant
{

    /**
     * The SchematicType argument sets two things: the number in its name becomes the schematic's
     * second size argument (for example FIVE gives 1, 5, 1), and the suffix picks the ground set
     * (SOIL, SAND or WATER).
     */
    BAMBOO_TALL(SchematicType.FIVE_TALL_SOIL),
    BAMBOO_SHORT(SchematicType.TWO_TALL_SOIL),
    BAMBOO_BABY(SchematicType.ONE_TALL_SOIL),
    LILY_PAD(SchematicType.ONE_TALL_WATER),
    SUGAR_CANE(SchematicType.TWO_TALL_SOIL),
    RED_MUSHROOM(SchematicType.ONE_TALL_SOIL),
    BROWN_MUSHROOM(SchematicType.ONE_TALL_SOIL),
    CACTUS(SchematicType.TWO_TALL_SAND),
    DEAD_BUSH(SchematicType.ONE_TALL_SAND),
    GRASS(SchematicType.ONE_TALL_SOIL),
    TALL_GRASS(SchematicType.TWO_TALL_SOIL),
    FERN(SchematicType.ONE_TALL_SOIL),
    TALL_FERN(SchematicType.TWO_TALL_SOIL),
    FLOWER_ALLIUM(SchematicType.ONE_TALL_SOIL),
    FLOWER_AZURE_BLUET(SchematicType.ONE_TALL_SOIL),
    FLOWER_BLUE_ORCHID(SchematicType.ONE_TALL_SOIL),
    FLOWER_CORNFLOWER(SchematicType.ONE_TALL_SOIL),
    FLOWER_DANDELION(SchematicType.ONE_TALL_SOIL),
    FLOWER_LILAC(SchematicType.TWO_TALL_SOIL),
    FLOWER_LILY_OF_THE_VALLEY(SchematicType.ONE_TALL_SOIL),
    FLOWER_OXEYE_DAISY(SchematicType.ONE_TALL_SOIL),
    FLOWER_PEONY(SchematicType.TWO_TALL_SOIL),
    FLOWER_POPPY(SchematicType.ONE_TALL_SOIL),
    FLOWER_ROSE_BUSH(SchematicType.TWO_TALL_SOIL),
    FLOWER_SUNFLOWER(SchematicType.TWO_TALL_SOIL),
    FLOWER_PINK_TULIP(SchematicType.ONE_TALL_SOIL),
    FLOWER_ORANGE_TULIP(SchematicType.ONE_TALL_SOIL),
    FLOWER_WHITE_TULIP(SchematicType.ONE_TALL_SOIL),
    FLOWER_RED_TULIP(SchematicType.ONE_TALL_SOIL);

    /**
     * Static sets shared by all constants; getSchematic reads them only through the matching getX
     * helpers below.
     */
    private static Set<Element> soils;
    private static Set<Element> airs;
    private static Set<Element> sands;
    private static Set<Element> waters;
    /**
     * Chosen once per constant by the constructor and read only by the first switch in
     * getSchematic.
     */
    private SchematicType schematicType;

    SmallPlant(SchematicType schematicType)
    {
        this.schematicType = schematicType;
    }

    /**
     * Returns the stored soils set when one is present. Otherwise it builds a set of the four
     * soil-like blocks that SOIL-type plants may be placed on.
     */
    private static Set<Element> getSoils()
    {
        if (SmallPlant.soils != null)
            return SmallPlant.soils;

        // The local variable shadows the static field, so the new set is only returned and is not
        // kept.
        Set<Element> soils = new HashSet<>();
        soils.add(Element.GRASS_BLOCK);
        soils.add(Element.DIRT);
        soils.add(Element.COARSE_DIRT);
        soils.add(Element.FARMLAND);
        return soils;
    }

    private static Set<Element> getWaters()
    {
        if (soils != null)
            return SmallPlant.waters;

        // A single-element ground set, used only by ONE_TALL_WATER; in this enum that is just
        // LILY_PAD.
        Set<Element> waters = new HashSet<>();
        waters.add(Element.WATER);
        return waters;
    }

    private static synchronized Set<Element> getAirs()
    {
        if (airs != null)
            return airs;

        // Both plain and cave air count as a valid medium, so plants can be placed underground as
        // well as on the surface.
        Set<Element> mediums = new HashSet<>();
        mediums.add(Element.AIR);
        mediums.add(Element.CAVE_AIR);
        return mediums;
    }

    private static synchronized Set<Element> getSands()
    {
        if (airs != null)
            return airs;

        // Grounds for the SAND types: sand and sandstone blocks in both the plain and red forms.
        Set<Element> sands = new HashSet<>();
        sands.add(Element.SAND);
        sands.add(Element.SANDSTONE);
        sands.add(Element.SMOOTH_SANDSTONE);
        sands.add(Element.RED_SANDSTONE);
        sands.add(Element.RED_SAND);
        sands.add(Element.SMOOTH_RED_SANDSTONE);
        return sands;
    }

    /**
     * Provides a schematic for this plant.
     *
     * @return the schematic of this plant
     */
    public Schematic<Element> getSchematic()
    {
        // Stays null only if a SchematicType has no case below. All six current types are handled,
        // so the second switch always receives a built schematic. A new SchematicType must get a
        // case here, or the second switch will throw.
        Schematic<Element> schematic = null;
        // Shape pass: each case gives a 1-wide column whose height matches the type, fills it with
        // AIR, and sets the allowed grounds and the air mediums. Only the height and the ground
        // set differ between cases.
        switch (schematicType)
        {
        case FIVE_TALL_SOIL:
            schematic = new Schematic<>(this.toString(), 1, 5, 1, 0, 0, 0);
            schematic.set(Element.AIR);
            schematic.setGrounds(getSoils());
            schematic.setMediums(getAirs());
            break;
        case ONE_TALL_WATER:
            schematic = new Schematic<>(this.toString(), 1, 1, 1, 0, 0, 0);
            schematic.set(Element.AIR);
            schematic.setGrounds(getWaters());
            schematic.setMediums(getAirs());
            break;
        case TWO_TALL_SOIL:
            schematic = new Schematic<>(this.toString(), 1, 2, 1, 0, 0, 0);
            schematic.set(Element.AIR);
            schematic.setGrounds(getSoils());
            schematic.setMediums(getAirs());
            break;
        case ONE_TALL_SOIL:
            schematic = new Schematic<>(this.toString(), 1, 1, 1, 0, 0, 0);
            schematic.set(Element.AIR);
            schematic.setGrounds(getSoils());
            schematic.setMediums(getAirs());
            break;
        case TWO_TALL_SAND:
            schematic = new Schematic<>(this.toString(), 1, 2, 1, 0, 0, 0);
            schematic.set(Element.AIR);
            schematic.setGrounds(getSands());
            schematic.setMediums(getAirs());
            break;
        case ONE_TALL_SAND:
            schematic = new Schematic<>(this.toString(), 1, 1, 1, 0, 0, 0);
            schematic.set(Element.AIR);
            schematic.setGrounds(getSands());
            schematic.setMediums(getAirs());
            break;
        }

        // Content pass, run after the shape pass so the plant blocks are written over the AIR
        // fill. Bamboo, lily pad, sugar cane and the mushrooms use the one-argument set, so every
        // cell gets the same block. The other plants write to explicit coordinates.
        switch (this)
        {
        case BAMBOO_BABY:
        case BAMBOO_SHORT:
        case BAMBOO_TALL:
            schematic.set(Element.BAMBOO);
            break;
        case LILY_PAD:
            schematic.set(Element.LILY_PAD);
            break;
        case SUGAR_CANE:
            schematic.set(Element.SUGAR_CANE);
            break;
        case RED_MUSHROOM:
            schematic.set(Element.RED_MUSHROOM);
            break;
        case BROWN_MUSHROOM:
            schematic.set(Element.BROWN_MUSHROOM);
            break;
        // Cactus is TWO_TALL_SAND, so both cells of its 2-high column are filled, at y 0 and y 1.
        case CACTUS:
            schematic.set(Element.CACTUS, 0, 0, 0);
            schematic.set(Element.CACTUS, 0, 1, 0);
            break;
        case DEAD_BUSH:
            schematic.set(Element.DEAD_BUSH, 0, 0, 0);
            break;
        case FERN:
            schematic.set(Element.FERN, 0, 0, 0);
            break;
        case FLOWER_AZURE_BLUET:
            schematic.set(Element.FLOWER_AZURE_BLUET, 0, 0, 0);
            break;
        case FLOWER_ALLIUM:
            schematic.set(Element.FLOWER_ALLIUM, 0, 0, 0);
            break;
        case FLOWER_BLUE_ORCHID:
            schematic.set(Element.FLOWER_BLUE_ORCHID, 0, 0, 0);
            break;
        case FLOWER_CORNFLOWER:
            schematic.set(Element.FLOWER_CORNFLOWER, 0, 0, 0);
            break;
        case FLOWER_DANDELION:
            schematic.set(Element.FLOWER_DANDELION, 0, 0, 0);
            break;
        // Two-block flowers write a BOTTOM part at y 0 and a TOP part at y 1. This relies on their
        // type being TWO_TALL_SOIL; with a 1-high type, the y 1 write would fall outside the
        // schematic.
        case FLOWER_LILAC:
            schematic.set(Element.FLOWER_LILAC_BOTTOM, 0, 0, 0);
            schematic.set(Element.FLOWER_LILAC_TOP, 0, 1, 0);
            break;
        case FLOWER_LILY_OF_THE_VALLEY:
            schematic.set(Element.FLOWER_LILY_OF_THE_VALLEY, 0, 0, 0);
            break;
        case FLOWER_ORANGE_TULIP:
            schematic.set(Element.FLOWER_ORANGE_TULIP, 0, 0, 0);
            break;
        case FLOWER_OXEYE_DAISY:
            schematic.set(Element.FLOWER_OXEYE_DAISY, 0, 0, 0);
            break;
        case FLOWER_PEONY:
            schematic.set(Element.FLOWER_PEONY_BOTTOM, 0, 0, 0);
            schematic.set(Element.FLOWER_PEONY_TOP, 0, 1, 0);

            break;
        case FLOWER_PINK_TULIP:
            schematic.set(Element.FLOWER_PINK_TULIP, 0, 0, 0);
            break;
        case FLOWER_POPPY:
            schematic.set(Element.FLOWER_POPPY, 0, 0, 0);
            break;
        case FLOWER_RED_TULIP:
            schematic.set(Element.FLOWER_RED_TULIP, 0, 0, 0);
            break;
        case FLOWER_ROSE_BUSH:
            schematic.set(Element.FLOWER_ROSE_BUSH_BOTTOM, 0, 0, 0);
            schematic.set(Element.FLOWER_ROSE_BUSH_TOP, 0, 1, 0);
            break;
        case FLOWER_SUNFLOWER:
            schematic.set(Element.FLOWER_SUNFLOWER_BOTTOM, 0, 0, 0);
            schematic.set(Element.FLOWER_SUNFLOWER_TOP, 0, 1, 0);
            break;
        case FLOWER_WHITE_TULIP:
            schematic.set(Element.FLOWER_WHITE_TULIP, 0, 0, 0);
            break;
        case GRASS:
            schematic.set(Element.GRASS, 0, 0, 0);
            break;
        // TALL_FERN and TALL_GRASS follow the same bottom/top split as the two-block flowers.
        case TALL_FERN:
            schematic.set(Element.TALL_FERN_BOTTOM, 0, 0, 0);
            schematic.set(Element.TALL_FERN_TOP, 0, 1, 0);
            break;
        case TALL_GRASS:
            schematic.set(Element.TALL_GRASS_BOTTOM, 0, 0, 0);
            schematic.set(Element.TALL_GRASS_TOP, 0, 1, 0);
            break;
        default:
            break;
        }

        return schematic;
    }

    /**
     * Each value combines a column height (ONE, TWO, FIVE) with a ground kind (SOIL, SAND, WATER).
     * Both parts are read only by the first switch in getSchematic.
     */
    enum SchematicType
    {
        
        FIVE_TALL_SOIL, TWO_TALL_SOIL, ONE_TALL_SOIL, TWO_TALL_SAND, ONE_TALL_SAND, ONE_TALL_WATER; 

        

    }
}

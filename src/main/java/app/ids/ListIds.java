/*
 * Returns the list_ family of resource ids, one accessor per numbered slot, each reading
 * ResourceIds.list_slotNN with the slot number taken from its own name. There are no fields, no
 * branching and no ordering between calls: every method is an independent static read. Passing an
 * instance wherever an IdLookup is expected makes that code resolve list ids, while CommonIds or
 * MenuIds in the same place yield their own families.
 */
package app.ids;

import app.lookup.IdLookup;
import app.res.ResourceIds;

/**
 * Covers the same 46 slots as DialogIds, in the same order. The extra slots found in CommonIds,
 * such as slot01Id, have no list_ counterpart read here.
 */
public final class ListIds implements IdLookup {

  @Override
  public int slot21Id() {
    // Slot 21 maps straight to list_slot21, with no offset or lookup table between the method name
    // and the field.
    return ResourceIds.list_slot21;
  }

  @Override
  public int slot07Id() {
    return ResourceIds.list_slot07;
  }

  @Override
  public int slot08Id() {
    return ResourceIds.list_slot08;
  }

  @Override
  public int slot28Id() {
    return ResourceIds.list_slot28;
  }

  @Override
  public int slot49Id() {
    return ResourceIds.list_slot49;
  }

  @Override
  public int slot38Id() {
    return ResourceIds.list_slot38;
  }

  @Override
  public int slot09Id() {
    return ResourceIds.list_slot09;
  }

  @Override
  public int slot52Id() {
    return ResourceIds.list_slot52;
  }

  @Override
  public int slot17Id() {
    return ResourceIds.list_slot17;
  }

  @Override
  public int slot18Id() {
    return ResourceIds.list_slot18;
  }

  @Override
  public int slot22Id() {
    return ResourceIds.list_slot22;
  }

  @Override
  public int slot11Id() {
    return ResourceIds.list_slot11;
  }

  @Override
  public int slot10Id() {
    // slot10Id is declared after slot11Id. Placement in the body does not affect dispatch, so the
    // numeric order need not be restored when editing.
    return ResourceIds.list_slot10;
  }

  @Override
  public int slot48Id() {
    return ResourceIds.list_slot48;
  }

  @Override
  public int slot20Id() {
    return ResourceIds.list_slot20;
  }

  @Override
  public int slot41Id() {
    return ResourceIds.list_slot41;
  }

  @Override
  public int slot23Id() {
    return ResourceIds.list_slot23;
  }

  @Override
  public int slot50Id() {
    return ResourceIds.list_slot50;
  }

  @Override
  public int slot27Id() {
    return ResourceIds.list_slot27;
  }

  @Override
  public int slot43Id() {
    return ResourceIds.list_slot43;
  }

  @Override
  public int slot47Id() {
    return ResourceIds.list_slot47;
  }

  @Override
  public int slot31Id() {
    return ResourceIds.list_slot31;
  }

  @Override
  public int slot14Id() {
    return ResourceIds.list_slot14;
  }

  @Override
  public int slot51Id() {
    return ResourceIds.list_slot51;
  }

  @Override
  public int slot12Id() {
    return ResourceIds.list_slot12;
  }

  @Override
  public int slot44Id() {
    return ResourceIds.list_slot44;
  }

  @Override
  public int slot36Id() {
    return ResourceIds.list_slot36;
  }

  @Override
  public int slot45Id() {
    return ResourceIds.list_slot45;
  }

  @Override
  public int slot34Id() {
    return ResourceIds.list_slot34;
  }

  @Override
  public int slot19Id() {
    return ResourceIds.list_slot19;
  }

  @Override
  public int slot30Id() {
    return ResourceIds.list_slot30;
  }

  @Override
  public int slot16Id() {
    return ResourceIds.list_slot16;
  }

  @Override
  public int slot32Id() {
    return ResourceIds.list_slot32;
  }

  @Override
  public int slot15Id() {
    return ResourceIds.list_slot15;
  }

  @Override
  public int slot42Id() {
    return ResourceIds.list_slot42;
  }

  @Override
  public int slot37Id() {
    return ResourceIds.list_slot37;
  }

  @Override
  public int slot13Id() {
    return ResourceIds.list_slot13;
  }

  @Override
  public int slot25Id() {
    return ResourceIds.list_slot25;
  }

  @Override
  public int slot24Id() {
    return ResourceIds.list_slot24;
  }

  @Override
  public int slot46Id() {
    return ResourceIds.list_slot46;
  }

  @Override
  public int slot65Id() {
    return ResourceIds.list_slot65;
  }

  @Override
  public int slot35Id() {
    return ResourceIds.list_slot35;
  }

  @Override
  public int slot29Id() {
    return ResourceIds.list_slot29;
  }

  @Override
  public int slot39Id() {
    return ResourceIds.list_slot39;
  }

  @Override
  public int slot66Id() {
    return ResourceIds.list_slot66;
  }

  @Override
  public int slot33Id() {
    // This is the final accessor, completing the set a final non-abstract IdLookup implementation
    // must provide. Dropping any of these methods while IdLookup still declares it abstract stops
    // the class compiling.
    return ResourceIds.list_slot33;
  }
}
